/*
 * Reaction codes and a lookup from a code to its small outline drawable; a string matching none of
 * the five codes falls back to the YES drawable, and DEFAULT is the same value as YES.
 */
@file:JvmName("PayloadKt")

package com.obvivo.valvotra.chat.v2.api

import androidx.annotation.DrawableRes
import com.obvivo.valvotra.R

const val YES = "YES"
const val LOL = "LOL"
const val HUH = "HUH"
const val DEFAULT = YES
const val LOVE = "LOVE"
const val MAD = "MAD"

@DrawableRes
fun getResourceIdForReaction(reaction: String): Int {
    return when (reaction) {
        YES -> R.drawable.yes_small_outline
        LOL -> R.drawable.lol_small_outline
        HUH -> R.drawable.huh_small_outline
        LOVE -> R.drawable.love_small_outline
        MAD -> R.drawable.mad_small_outline
        else -> R.drawable.yes_small_outline
    }
}
