/*
 * Dagger scope that ties a binding to one OnboardingComponent instance.
 */
package com.obvivo.valvotra.onboarding.v2.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Onboarding
