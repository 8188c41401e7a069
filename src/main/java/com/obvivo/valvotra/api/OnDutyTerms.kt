/*
 * Holds terms text, which defaults to an empty string.
 */
package com.obvivo.valvotra.api

data class OnDutyTerms(
    val text: String = ""
)
