/*
 * Supplies the Dagger bindings for the onboarding flow. An OkHttp client adds fixed headers to
 * every request and backs a Retrofit instance, which generates OnboardingApi. SSO implementations
 * are bound to their interfaces. Bindings marked @Onboarding are built once per
 * OnboardingComponent and shared with its subcomponents, while unmarked ones are rebuilt for each
 * injection.
 */
package com.obvivo.valvotra.onboarding.v2.di

import android.content.SharedPreferences

import com.google.gson.Gson
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt
import com.obvivo.valvotra.onboarding.v2.OnboardingPersistence
import com.obvivo.valvotra.onboarding.v2.OnboardingSharePrefsPersistence
import com.obvivo.valvotra.sso.domain.PostUsernameUseCase
import com.obvivo.valvotra.sso.domain.PostUsernameUseCaseImpl
import com.obvivo.valvotra.sso.repository.CompanyRepository
import com.obvivo.valvotra.sso.repository.CompanyRepositoryImpl
import com.obvivo.valvotra.sso.repository.PkceRepository
import com.obvivo.valvotra.sso.repository.PkceRepositoryImpl
import com.obvivo.valvotra.sso.view.SsoScreenRouter
import com.obvivo.valvotra.sso.view.SsoScreenRouterImpl

import dagger.Module
import dagger.Provides

import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class LassoOnboardingModule {

    companion object {
        private const val DEBUG = false
    }

    /**
     * Scoped, so persistence.load() runs only once per component, and every consumer gets that
     * same loaded attempt.
     */
    @Provides
    @Onboarding
    fun provideOnboardingAttempt(
        persistence: OnboardingSharePrefsPersistence
    ): OnboardingAttempt {
        return persistence.load()
    }

    /**
     * Retrofit generates the implementation from OnboardingApi's annotations, and the scope keeps
     * one instance for all screens.
     */
    @Provides
    @Onboarding
    fun provideApi(retrofit: Retrofit): OnboardingApi {
        return retrofit.create(OnboardingApi::class.java)
    }

    /**
     * Unscoped, so each request for a client builds a new one, with its own connection pool.
     */
    @Provides
    fun provideOkHttpClient(
        @Named("headerAppId") headerAppId: String
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                // header() replaces any value already set under the same name, and the method and
                // body are copied over unchanged, so only these three headers differ from the
                // caller's request.
                val requestBuilder = original.newBuilder()
                    .header("App-Version", "Android 1.9.29-repfirst")
                    .header("Accept", "application/json; version=1.0")
                    .header("X-Valvotra-AppID", headerAppId)
                    .method(original.method(), original.body())

                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })

        builder.followRedirects(true)
        builder.followSslRedirects(true)
        // Only the read timeout is raised to 30 seconds; the connect and write timeouts keep
        // OkHttp's defaults.
        builder.readTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }

    @Provides
    fun provideRetrofit(
        @Named("baseUrl") baseUrl: String,
        gson: Gson,
        okHttpClient: OkHttpClient
    ): Retrofit {
        // The RxJava2 adapter lets OnboardingApi methods return Rx types, and the injected Gson
        // handles JSON bodies. Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Onboarding
    fun providePersistence(sharedPreferences: SharedPreferences): OnboardingPersistence {
        return OnboardingSharePrefsPersistence(sharedPreferences)
    }

    @Provides
    @Onboarding
    fun provideCompanyRepository(companyRepository: CompanyRepositoryImpl): CompanyRepository {
        return companyRepository
    }

    @Provides
    fun provideUsernameUseCase(useCase: PostUsernameUseCaseImpl): PostUsernameUseCase {
        return useCase
    }

    @Provides
    @Onboarding
    fun provideSsoScreenRouter(screenRouter: SsoScreenRouterImpl): SsoScreenRouter {
        return screenRouter
    }

    /**
     * One generator is shared across the component, so all its consumers draw from the same
     * SecureRandom.
     */
    @Provides
    @Onboarding
    fun provideSecureRandom(): SecureRandom {
        return SecureRandom()
    }

    /**
     * Unscoped, so each consumer gets its own empty HashMap.
     */
    @Provides
    fun provideMutableMap(): MutableMap<Int, String> {
        return HashMap()
    }

    @Provides
    @Onboarding
    fun providePkceRepo(pkceRepositoryImpl: PkceRepositoryImpl): PkceRepository {
        return pkceRepositoryImpl
    }
}
