/*
 * Scope annotation carried by UserComponent; bindings it marks get one instance per such
 * component.
 */
package com.obvivo.valvotra.di;

import javax.inject.Scope;

@Scope
public @interface PerUserSession {
}
