/*
 * Supplies per-activity bindings for AuthActivity: the activity itself as Context, an
 * AuthViewModel obtained through its factory, and four use case interfaces. Each use case
 * interface is bound straight to its Impl class, so Dagger itself must be able to construct each
 * Impl.
 */
package com.obvivo.valvotra.sso.injection

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCase
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCaseImpl
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCaseImpl
import com.obvivo.valvotra.sso.domain.PostOauthUseCase
import com.obvivo.valvotra.sso.domain.PostOauthUseCaseImpl
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCase
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCaseImpl
import com.obvivo.valvotra.sso.view.AuthActivity
import com.obvivo.valvotra.sso.viewmodel.AuthViewModel
import com.obvivo.valvotra.sso.viewmodel.AuthViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class AuthModule {
    /**
     * Scoped, so every request in one AuthComponent gets the same Context, which is the bound
     * activity itself.
     */
    @PerActivity
    @Provides
    fun provideContext(activity: AuthActivity): Context = activity as Context

    @PerActivity
    @Provides
    fun provideViewModel(activity: AuthActivity, factory: AuthViewModelFactory): AuthViewModel {
        // ViewModelProviders keys the view model to the activity, so one that survived a
        // configuration change is reused, and the factory runs only when none is stored.
        return ViewModelProviders.of((activity as FragmentActivity), factory)
            .get(AuthViewModel::class.java)
    }

    /**
     * Each use case provider only upcasts its Impl. Because of the scope, one instance is shared
     * per activity.
     */
    @PerActivity
    @Provides
    fun provideFetchCompanyUseCase(useCase: FetchCompanyDetailUseCaseImpl): FetchCompanyDetailUseCase {
        return useCase
    }

    @PerActivity
    @Provides
    fun providePostTokenUseCase(useCase: PostOauthUseCaseImpl): PostOauthUseCase {
        return useCase
    }

    @PerActivity
    @Provides
    fun provideGetAuthTokenUseCase(useCase: GetAuthTokenFromCodeUseCaseImpl): GetAuthTokenFromCodeUseCase {
        return useCase
    }

    @PerActivity
    @Provides
    fun provideRefreshUseCase(useCase: RefreshTokenUseCaseImpl): RefreshTokenUseCase {
        return useCase
    }
}
