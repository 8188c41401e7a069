/*
 * Builds the onboarding conversation view model around the injected start use case; create ignores
 * the requested class and always returns that one model.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase

import javax.inject.Inject

/**
 * One factory per activity scope.
 */
@PerActivity
class OnboardConversationViewModelFactory @Inject constructor(
    private val postOnboardingStartUseCase: PostOnboardingStartUseCase
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OnboardConversationViewModel(postOnboardingStartUseCase) as T
}
