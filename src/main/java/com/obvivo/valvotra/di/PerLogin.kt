/*
 * Runtime-retained Dagger scope shared by LoginComponent and LoginModule's providers.
 */
package com.obvivo.valvotra.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerLogin
