/*
 * Callback for authentication changes; the flag passed in may be null.
 */
package com.obvivo.valvotra

interface AuthAwareInterface {
    fun onAuthChanged(authenticated: Boolean?)
}
