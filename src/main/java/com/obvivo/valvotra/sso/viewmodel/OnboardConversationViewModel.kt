package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.ViewModel
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase

/**
 * View model that posts the start of onboarding through [PostOnboardingStartUseCase].
 */
class OnboardConversationViewModel(
        private val postOnboardingStartUseCase: PostOnboardingStartUseCase
): ViewModel() {

    fun postOnboardStart() = postOnboardingStartUseCase.execute()

    /**
     * Releases the use case when this view model is destroyed.
     */
    override fun onCleared() {
        postOnboardingStartUseCase.cleanUp()
    }
}
