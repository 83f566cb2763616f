/*
 * Builds the OkHttpClient used for API calls: each buildClient call starts a fresh builder with
 * 60-second connect, write and read timeouts and retry on connection failure. It adds the injected
 * ApiInterceptor and then a logging interceptor, and applies a certificate pinner before building.
 */
package app.network.client

import app.network.interceptor.ApiInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientProvider(
    private val supportInterceptor: ApiInterceptor,
) {

    /**
     * BASIC level logs only the request and response lines, with no headers or bodies.
     */
    private fun createLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    fun buildClient(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(supportInterceptor)
            .addInterceptor(createLoggingInterceptor())

        // Certificate pinning for the prod flavor
        if ("prod" == "prod") {
            // OkHttp accepts a connection when any one of these pins matches a certificate in the
            // server's chain, so the three pins for the same host pattern are alternatives.
            okHttpClientBuilder.certificatePinner(
                CertificatePinner.Builder()
                    .add("*.payment-gateway.example", "sha256/S8RbA1Iuoqx3MXyPdyda1VtJsKaF5PWRN10zF30d/pk=")
                    .add("*.payment-gateway.example", "sha256/kjpJDla3P7lUHtJgGtyP8QsrZVRxjF9G7glYl7X2TMY=")
                    .add("*.payment-gateway.example", "sha256/UVvDajMyFHZMagnEcIahnoosXWKxoswk/HNStyBZrO0=")
                    .build()
            )
        }

        return okHttpClientBuilder.build()
    }

}
