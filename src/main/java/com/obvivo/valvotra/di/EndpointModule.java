/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.obvivo.valvotra.di;

@dagger.Module
public class EndpointModule {
}
