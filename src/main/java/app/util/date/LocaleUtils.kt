/*
 * Reads and writes the saved language through SessionStore and applies a language to the JVM
 * default locale, to Restring's runtime strings and to a context's resources.
 */
package app.util.date

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.util.Language
import app.util.SessionStore
import dev.b3nedikt.restring.Restring
import java.util.Locale

/**
 * The app language. It is kept in SessionStore, the one place every screen reads it from.
 */
object LocaleUtils {

    /** "en", "my", or null before a language is saved. */
    fun getLanguage(context: Context): String? = SessionStore(context).getLanguage()

    /** Saves the language and applies it to new texts and to this context's resources. */
    fun setLanguage(context: Context, language: Language) {
        SessionStore(context).saveLanguage(language.value)
        setLocale(Locale(language.value))
        val resources = context.resources
        // Unlike Fragment.setLanguage, this changes the context's live Configuration object in
        // place, not a copy, before passing it to updateConfiguration.
        val configuration = resources.configuration.apply { setLocale(Locale(language.value)) }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Locale for new texts: the JVM default and the runtime strings. */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        // Restring's locale picks which language's runtime strings it serves from now on.
        Restring.locale = locale
    }

    /**
     * A language that was never saved reads as null and so gives false here, although
     * Fragment.getCurrentLang counts it as English.
     */
    fun isEnglish(context: Context): Boolean = getLanguage(context) == Language.EN.value

    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
