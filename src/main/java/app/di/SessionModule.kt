/*
 * Registers session objects in Koin. Sessions and the analytics repository are singletons, while
 * each SessionStore lookup builds a new one from Context.
 */
package app.di

import android.content.Context
import app.util.SessionStore
import app.shop.analytics.AnalyticsRepository
import app.shop.analytics.AnalyticsRepositoryImpl
import com.garrovo.mspshop.model.api.Sessions
import org.koin.dsl.module

val sessionModule = module {
    single { Sessions(get()) }
    factory { SessionStore(get<Context>()) }
    single<AnalyticsRepository> { AnalyticsRepositoryImpl(get<Context>()) }
}
