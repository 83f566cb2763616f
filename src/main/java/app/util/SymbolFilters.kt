/*
 * Supplies an InputFilter that blocks any insertion containing a surrogate, non-spacing mark or
 * other-symbol character, returned as the array setFilters expects.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

object SymbolFilters {
    fun getFilters(): Array<InputFilter> {
        // The unchecked cast holds because the array's only slot is filled on the next line.
        val filters = arrayOfNulls<InputFilter>(1)

        filters[0] = CharacterTypeFilter
        return filters as Array<InputFilter>
    }

    object CharacterTypeFilter : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            for (index in start until end) {
                val type = Character.getType(source[index])

                // Rejects surrogates (e.g. emoji), non-spacing marks and other symbols
                if (type == Character.SURROGATE.toInt() || type == Character.NON_SPACING_MARK.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                   // Returning an empty string drops the whole inserted range, so pasting text
                   // with one emoji inserts nothing.
                   return ""
                }
            }

            // Null tells the framework to accept the source text unchanged.
            return null
        }
    }
}
