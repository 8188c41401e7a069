/*
 * Sets the JVM class name that holds the preferences key constant.
 */
@file:JvmName("OnboardingSharePrefsPersistenceKt")

package com.obvivo.valvotra.onboarding.v2

internal const val PHONE_NUMBER = "phone"
