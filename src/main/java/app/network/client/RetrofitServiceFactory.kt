/*
 * Creates Retrofit service implementations for a given base URL, all sharing one OkHttpClient,
 * converter factory and call adapter factory.
 */
package app.network.client

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitServiceFactory(
    val okHttpClient: OkHttpClient,
    val converterFactory: Converter.Factory,
    val adapterFactory: CallAdapter.Factory
) {

    /**
     * The constructor properties are public because a public inline function may only reference
     * public members; every call builds a new Retrofit instance.
     */
    inline fun <reified T> create(baseUrl: String): T {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(adapterFactory)
            .build()
        return retrofit.create(T::class.java)
    }

}
