// Stand-in for the runtime-strings library (Restring; not served): the source of the texts.
package dev.b3nedikt.restring

import java.util.Locale

interface StringsLoader {
    fun getLanguages(): List<Locale>
    /** Texts by string resource name. */
    fun getStrings(language: Locale): Map<String, CharSequence>
}
