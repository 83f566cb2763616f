/*
 * Sets up process-wide state once at app start, before any activity runs. It loads two asset files
 * as raw bytes into PgpCipher's static fields, then installs Restring with AppStringsLoader and a
 * ViewPump interceptor so that inflated views get their text through Reword. It then settles the
 * language on EN or MY and finally starts Koin with five modules.
 */
package com.garrovo.mspshop.application

import android.app.Application
import app.di.useCaseModule
import app.di.apiModule
import app.di.repositoryModule
import app.di.sessionModule
import app.di.viewModelModule
import com.app.core.dialog.AppStringsLoader
import app.util.date.LocaleUtils
import app.util.Language
import app.util.PgpCipher
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.restring.RestringConfig
import dev.b3nedikt.reword.RewordInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()



        // Each stream is closed by use after its bytes are copied, even if reading throws.
        assets.open("UAT_MSW_GAC_Private.gpg").buffered().use {
            PgpCipher.secretKeyBytes = it.readBytes()
        }
        assets.open("rsa.pub").buffered().use {
            PgpCipher.publicKeyBytes = it.readBytes()
        }
        Restring.init(
            this, RestringConfig.Builder().stringsLoader(AppStringsLoader())
                .persist(false)
                .build()
        )

        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    RewordInterceptor)
                .build()
        )
        // Any stored code other than "en" or "my", such as "fr", falls back to MY, and the chosen
        // value is then handed to LocaleUtils.setLanguage.
        val language: Language = when (LocaleUtils.getLanguage(this)) {
            "en" -> Language.EN
            "my" -> Language.MY
            else -> Language.MY
        }
        LocaleUtils.setLanguage(this, language)



        //start set up koin
        startKoin{
            androidLogger(Level.ERROR)
            androidContext(this@MyApplication)
            modules(listOf(
                sessionModule,apiModule,useCaseModule,repositoryModule
                , viewModelModule
            ))
        }
    }
}
