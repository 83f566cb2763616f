// Stand-in for the runtime-strings library (Restring; not served): its configuration.
package dev.b3nedikt.restring

class RestringConfig private constructor(
    val stringsLoader: StringsLoader?,
    /** Whether loaded strings should outlive the process; this stand-in keeps them in memory only. */
    val persist: Boolean
) {
    class Builder {
        private var stringsLoader: StringsLoader? = null
        private var persist = true

        fun stringsLoader(loader: StringsLoader) = apply { stringsLoader = loader }

        fun persist(persist: Boolean) = apply { this.persist = persist }

        fun build() = RestringConfig(stringsLoader, persist)
    }
}
