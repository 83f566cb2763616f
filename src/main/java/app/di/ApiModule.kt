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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val apiModule = module {
    // Interceptor
    factory { ApiInterceptor(get<Context>(), get<Sessions>()) }

    // OkHttp
    factory { HttpClientProvider(get<ApiInterceptor>()).buildClient() }

    // Retrofit helpers
    factory<CallAdapter.Factory> { RxJava2CallAdapterFactory.create() }
    // Bound to the interface types so the get() calls in RetrofitServiceFactory resolve by type.
    factory<Converter.Factory> { GsonConverterFactory.create() }

    factory {
        RetrofitServiceFactory(
            okHttpClient = get(),
            converterFactory = get(),
            callAdapterFactory = get()
        )
    }

    // Response mapper
    factory { ResponseMapper() }

    // Retrofit instances
    single<ApiClient> {
        // Each single builds its Retrofit service once, on first lookup.
        val f = get<RetrofitServiceFactory>()
        Retrofit.Builder()
            .client(f.okHttpClient())
            .baseUrl("https://uat-gac.example")
            .addConverterFactory(f.converterFactory())
            .addCallAdapterFactory(f.callAdapterFactory())
            .build()
            .create(ApiClient::class.java)
    }

    single<ApiAppController> {
        val f = get<RetrofitServiceFactory>()
        // Retrofit requires a base URL that has a path to end in a slash.
        Retrofit.Builder()
            .client(f.okHttpClient())
            .baseUrl("https://biz.example/prod/")
            .addConverterFactory(f.converterFactory())
            .addCallAdapterFactory(f.callAdapterFactory())
            .build()
            .create(ApiAppController::class.java)
    }


}
