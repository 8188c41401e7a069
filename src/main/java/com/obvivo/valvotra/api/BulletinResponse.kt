package com.obvivo.valvotra.api

// ============================ Bulletins ==========================================================

/**
 * A page of bulletins.
 * @param next Link to the following page, if any
 * @param previous Link to the preceding page, if any
 * @param objects The bulletins of this page
 */
data class BulletinResponse(
    val next: String?,
    val previous: String?,
    val objects: List<Bulletin> = listOf()
)
