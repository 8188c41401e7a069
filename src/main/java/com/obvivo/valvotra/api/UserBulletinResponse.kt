/*
 * Pairs a user with a boolean response and an integer option.
 */
package com.obvivo.valvotra.api

data class UserBulletinResponse(
    val user: User,
    val response: Boolean,
    val option: Int
)
