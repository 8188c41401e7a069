/*
 * Runtime-retained Dagger scope; scoped bindings are cached once per component.
 */
package com.obvivo.valvotra.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Network
