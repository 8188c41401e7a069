/*
 * Supplies OnboardConversationViewModelFactory objects through Dagger's Factory interface from a
 * single PostOnboardingStartUseCase provider. create only stores the provider. get() passes it to
 * provideInstance, which reads it once and builds a new factory on each call.
 * newOnboardConversationViewModelFactory accepts the use case directly.
 */
package com.obvivo.valvotra.sso.viewmodel;

import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardConversationViewModelFactory_Factory implements Factory<OnboardConversationViewModelFactory> {
  private final Provider<PostOnboardingStartUseCase> postOnboardingStartUseCaseProvider;

  public OnboardConversationViewModelFactory_Factory(
      Provider<PostOnboardingStartUseCase> postOnboardingStartUseCaseProvider) {
    this.postOnboardingStartUseCaseProvider = postOnboardingStartUseCaseProvider;
  }

  @Override
  public OnboardConversationViewModelFactory get() {
    return provideInstance(postOnboardingStartUseCaseProvider);
  }

  public static OnboardConversationViewModelFactory provideInstance(
      Provider<PostOnboardingStartUseCase> postOnboardingStartUseCaseProvider) {
    // The provider is read once per call, so each returned factory holds whichever use case
    // instance the provider yields at that moment.
    return new OnboardConversationViewModelFactory(postOnboardingStartUseCaseProvider.get());
  }

  public static OnboardConversationViewModelFactory_Factory create(
      Provider<PostOnboardingStartUseCase> postOnboardingStartUseCaseProvider) {
    return new OnboardConversationViewModelFactory_Factory(postOnboardingStartUseCaseProvider);
  }

  public static OnboardConversationViewModelFactory newOnboardConversationViewModelFactory(
      PostOnboardingStartUseCase postOnboardingStartUseCase) {
    return new OnboardConversationViewModelFactory(postOnboardingStartUseCase);
  }
}
