/*
 * Pairs a User with a reaction code and maps a code to a small mipmap icon; the lookup also
 * accepts null, and null or unknown codes get the YES icon.
 */
package com.obvivo.valvotra.chat.v2.api

import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.User

data class UserReaction(
        val user: User,
        val reaction: String
) {
    companion object {
        fun getReactionResource(reaction: String?): Int {
            return when (reaction) {
                YES -> R.mipmap.yes_small
                LOL -> R.mipmap.lol_small
                HUH -> R.mipmap.huh
                LOVE -> R.mipmap.love_small
                MAD -> R.mipmap.mad_small
                else -> R.mipmap.yes_small
            }
        }
    }

    val reactionResource: Int
        get() = UserReaction.getReactionResource(reaction)
}
