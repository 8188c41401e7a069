/*
 * Ignores the Long argument and returns the Char, so (3, '7') gives '7'.
 */
package com.obvivo.valvotra.sso.view

import io.reactivex.functions.BiFunction

private object SmsCharCombiner : BiFunction<Long, Char, Char> {
    override fun apply(long: Long, char: Char) = char
}
