package com.garrovo.mspshop.application

import android.app.Application
import app.di.AppModule
import com.app.core.di.apiModule
import com.app.core.di.repositoryModule
import com.app.core.di.sessionModule
import com.app.core.di.viewModelModule
import com.app.core.dialog.DialogHandler
import app.util.date.LocaleUtils
import app.util.Language
import app.util.PgpCipher
import h.a.a.h_2
import h.a.a.i_2
import h.a.b.d_2
import j.a.a.a.f_2
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()



        // Both key files are read whole into PgpCipher before Koin starts. A missing asset throws,
        // which aborts app start; use closes each stream.
        assets.open("UAT_MSW_GAC_Private.gpg").buffered().use {
            PgpCipher.secretKeyBytes = it.readBytes()
        }
        assets.open("rsa.pub").buffered().use {
            PgpCipher.publicKeyBytes = it.readBytes()
        }
        h_2.e(
            this, i_2.a().k(DialogHandler())
                .h(false)
                .a()
        )

        f_2.h.e(
            f_2.h.a()
                .a(
                    d_2.b)
                .b()
        )
        // Only "en" selects English. "my" and any other stored or unknown value fall back to MY.
        val language: Language = when (LocaleUtils.getLanguage(this)) {
            "en" -> Language.EN
            "my" -> Language.MY
            else -> Language.MY
        }
        LocaleUtils.setLanguage(this, language)



        //start set up koin
        startKoin{
            androidLogger()
            // Koin can be started only once per process. Modules reach the Context through the
            // value set here.
            androidContext(this@MyApplication)
            modules(listOf(
                sessionModule,apiModule,AppModule.useCaseModule,repositoryModule
                , viewModelModule
            ))
        }
    }
}
