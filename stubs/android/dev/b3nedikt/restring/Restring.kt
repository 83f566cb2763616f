// Stand-in for the runtime-strings library (Restring; not served): only the members the app calls.
// Texts come from the app's StringsLoader, per locale, and are kept in memory.
package dev.b3nedikt.restring

import android.content.Context
import java.util.Locale

object Restring {

    /** Locale whose strings are handed out; the app sets it when the language changes. */
    var locale: Locale = Locale.getDefault()

    private var config: RestringConfig? = null
    private val strings = HashMap<Locale, Map<String, CharSequence>>()

    fun init(context: Context, config: RestringConfig) {
        this.config = config
        strings.clear()
    }

    /** The text for a string resource name in the current locale, or null when the loader has none. */
    fun getString(name: String): CharSequence? {
        val loader = config?.stringsLoader ?: return null
        if (loader.getLanguages().none { it.language == locale.language }) return null
        return strings.getOrPut(locale) { loader.getStrings(locale) }[name]
    }
}
