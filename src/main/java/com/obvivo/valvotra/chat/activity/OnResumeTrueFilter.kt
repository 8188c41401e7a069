/*
 * A predicate that returns its Boolean unchanged, so a filtered stream keeps only true values.
 */
package com.obvivo.valvotra.chat.activity

import io.reactivex.functions.Predicate

internal object OnResumeTrueFilter : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean  = t
}
