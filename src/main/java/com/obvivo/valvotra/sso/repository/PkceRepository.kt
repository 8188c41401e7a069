package com.obvivo.valvotra.sso.repository

/**
 * Helper designed for PKCE Authorization Code flow, mostly needed for code challenge.
 */
interface PkceRepository {

    /**
     * Get the PKCE code verifier string for this company.
     */
    fun getCodeVerifierForCompany(companyId: Int): String

    /**
     * Get the PKCE code challenge string for this company.
     */
    fun getCodeChallenge(companyId: Int): String
}
