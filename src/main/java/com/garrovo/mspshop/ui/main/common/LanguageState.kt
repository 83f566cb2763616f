/*
 * Holds one process-wide flag, true until setEnglish changes it.
 */
package com.garrovo.mspshop.ui.main.common

/**
 * The language the welcome screen last applied to its views.
 */
object LanguageState {
    private var english = true

    fun setEnglish(isEnglish: Boolean) {
        english = isEnglish
    }
}
