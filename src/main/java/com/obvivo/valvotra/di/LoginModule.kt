/*
 * Builds the login dependency chain: an OkHttpClient that stamps every request with two headers, a
 * Retrofit over that client using the injected base URL and Gson, a LoginApi created from that
 * Retrofit, and a LoginUtils wrapping the LoginApi. Every provider is PerLogin-scoped, so one
 * LoginComponent reuses a single client, Retrofit and API.
 */
package com.obvivo.valvotra.di

import com.google.gson.Gson
import com.obvivo.valvotra.connection.LoginApi
import com.obvivo.valvotra.login.LoginUtils
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class LoginModule {

    @PerLogin
    @Provides
    fun provideLoginUtils(loginApi: LoginApi): LoginUtils = LoginUtils(loginApi)

    @PerLogin
    @Provides
    fun provideLoginApi(retrofit: Retrofit): LoginApi = retrofit.create(LoginApi::class.java)

    @PerLogin
    @Provides
    internal fun provideRetrofit(@Named("baseUrl") baseUrl: String, gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    /**
     * The named headerAppId string has to be bound by an enclosing component; the interceptor
     * below captures it.
     */
    @PerLogin
    @Provides
    internal fun provideOkHttpClient(@Named("headerAppId") headerAppId: String): OkHttpClient {

        val builder = OkHttpClient.Builder()
        builder.followRedirects(true)
        builder.followSslRedirects(true)
        // Only the read timeout is raised to 30 seconds; connect and write timeouts keep OkHttp's
        // defaults.
        builder.readTimeout(30L, TimeUnit.SECONDS)

        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                // header() replaces any existing value with the same name instead of adding a
                // second one, and the method and body are carried over unchanged from the original
                // request.
                val requestBuilder = original.newBuilder().header("App-Version", "Android 1.9.29-repfirst")
                        .header("X-Valvotra-AppID", headerAppId)
                        .method(original.method(), original.body())
                return chain.proceed(requestBuilder.build())
            }
        })

        return builder.build()
    }

}
