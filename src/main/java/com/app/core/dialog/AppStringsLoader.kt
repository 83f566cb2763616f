/*
 * Feeds the runtime string library with the app's own string resources: one locale per Language
 * value, and for each locale, every R.string text resolved under it.
 */
package com.app.core.dialog

import android.content.Context
import android.content.res.Configuration
import app.util.Language
import com.garrovo.mspshop.R
import dev.b3nedikt.restring.StringsLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale

/**
 * Hands the runtime strings their texts: the app's own string resources in each of its two
 * languages, read when a language is first asked for (Koin is started by then).
 */
class AppStringsLoader : StringsLoader, KoinComponent {

    override fun getLanguages(): List<Locale> = Language.values().map { Locale(it.value) }

    override fun getStrings(language: Locale): Map<String, CharSequence> {
        val context: Context = get()
        val configuration = Configuration(context.resources.configuration).apply { setLocale(language) }
        val resources = context.createConfigurationContext(configuration).resources
        // Each R.string field is a static int resource ID, so getInt(null) reads it; the map is
        // keyed by field name.
        return R.string::class.java.fields.associate { it.name to resources.getText(it.getInt(null)) }
    }
}
