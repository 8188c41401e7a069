/*
 * Adds no bindings, so MultiLoginComponent relies on its builder instances and its parent graph.
 */
package com.obvivo.valvotra.sso.injection

import dagger.Module

@Module
class MultiLoginModule {

}
