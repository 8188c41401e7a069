/*
 * Declares compile-time string constants that name authentication types.
 */
package com.obvivo.valvotra.api

const val AUTH0 = "auth0"
const val DEFAULT_AUTH = "default"
const val AZURE_OAUTH = "azure_oauth"
