/*
 * Company entry with a numeric id, display name and image URL.
 */
package com.obvivo.valvotra.sso.model

data class Company(
        val id: Int,
        val name: String,
        val imageUrl: String
)
