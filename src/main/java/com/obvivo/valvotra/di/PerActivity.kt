/*
 * Runtime-retained Dagger scope; DrawerDataSourceFactoryImpl uses it for one instance per
 * component.
 */
package com.obvivo.valvotra.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
