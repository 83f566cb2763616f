/*
 * Wires the HTTP stack into Koin. An interceptor built from Context and Sessions goes into one
 * shared OkHttp client. That client, a Gson converter and an RxJava2 call adapter feed a
 * RetrofitServiceFactory, which creates two singleton API services, each with its own base URL.
 * Each URL is read from its system property when that service is first resolved, so the property
 * must be set before that first injection.
 */
package app.di

import android.content.Context
import app.network.client.HttpClientProvider
import app.network.client.RetrofitServiceFactory
import app.network.interceptor.ApiInterceptor
import app.network.result.ResponseMapper
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.network.api.ApiAppController
import com.garrovo.mspshop.network.api.ApiClient
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** System properties that point the two base URLs elsewhere (e.g. a local stand-in); read on first lookup. */
const val GAC_BASE_URL = "mspshop.gacBaseUrl"
const val BIZ_BASE_URL = "mspshop.bizBaseUrl"

val apiModule = module {
    // Interceptor
    factory { ApiInterceptor(get<Context>(), get<Sessions>()) }

    // OkHttp
    single { HttpClientProvider(get<ApiInterceptor>()).buildClient() }

    // Retrofit helpers
    factory<CallAdapter.Factory> { RxJava2CallAdapterFactory.create() }
    factory<Converter.Factory> { GsonConverterFactory.create() }

    // A new factory is built on each lookup. The OkHttp client is the same single instance every
    // time, while the converter and adapter factories are created fresh.
    factory {
        RetrofitServiceFactory(
            okHttpClient = get(),
            converterFactory = get(),
            adapterFactory = get()
        )
    }

    // Response mapper
    factory { ResponseMapper() }

    // Retrofit instances
    single<ApiClient> {
        // The single keeps the first service created, so the URL chosen then stays for the life of
        // the Koin container.
        get<RetrofitServiceFactory>().create<ApiClient>(System.getProperty(GAC_BASE_URL, "https://uat-gac.example"))
    }

    single<ApiAppController> {
        get<RetrofitServiceFactory>().create<ApiAppController>(System.getProperty(BIZ_BASE_URL, "https://biz.example/prod/"))
    }


}
