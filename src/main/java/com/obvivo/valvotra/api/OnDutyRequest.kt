/*
 * Request body holding a minute count and an optional terms flag.
 */
package com.obvivo.valvotra.api

data class OnDutyRequest(
    val minutes: Int,
    val terms: Boolean? = null,
)
