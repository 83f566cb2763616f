/*
 * wrapContext reads the saved language from SessionStore and sets it as the JVM default locale and
 * on the resources configuration. It then returns a LocaleContextWrapper, always themed with
 * AppTheme, around a configuration context built from that configuration. When no language is
 * stored, it wraps the given context unchanged.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.ContextThemeWrapper
import androidx.annotation.RequiresApi
import com.garrovo.mspshop.R
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextThemeWrapper(base, R.style.AppTheme) {


    companion object {
        @RequiresApi(24)
        fun applyLocaleApi24(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }

        fun applyLegacyLocale(config: Configuration, locale: Locale) {
            @Suppress("DEPRECATION")
            config.locale = locale
        }

        fun wrapContext(mContext: Context): ContextThemeWrapper {
            var context = mContext
            val resources: Resources = context.resources
            // The configuration is modified in place before createConfigurationContext copies it
            // into the new context.
            val configuration: Configuration = resources.configuration
            val language: String? = SessionStore(context).getLanguage()
            var locale: Locale

            if (!language.isNullOrBlank()) {
                locale = Locale(language)
                Locale.setDefault(locale)
                // API 24 and above use setLocale, and older versions assign the deprecated locale
                // field.
                if (Build.VERSION.SDK_INT >= 24) {
                    applyLocaleApi24(configuration, locale)
                } else {
                    applyLegacyLocale(configuration, locale)
                }
                // Picks right-to-left or left-to-right layout to match the chosen locale.
                configuration.setLayoutDirection(locale)

                context = context.createConfigurationContext(configuration)
            }
            return LocaleContextWrapper(context)
        }
    }
}
