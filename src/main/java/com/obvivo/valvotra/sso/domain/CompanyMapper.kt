/*
 * Converts company data objects from the API layer into the SSO domain models. The list and single
 * mappings produce plain Company values. The detail mapping reads the auth type and builds one of
 * three CompanyAuth variants. It throws IllegalStateException when an OAuth variant lacks a field
 * it needs.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.api.CompanyDetailDto
import com.obvivo.valvotra.api.CompanyDto
import com.obvivo.valvotra.sso.model.Company
import com.obvivo.valvotra.sso.model.CompanyAuth
import javax.inject.Inject

class CompanyMapper @Inject constructor() {

    // From DTO to domain
    fun map(companyDtos: List<CompanyDto>): List<Company> = companyDtos.map {
        map(
            it
        )
    }

    /**
     * Only id, name and the large avatar URL are read, with the avatar becoming imageUrl.
     */
    fun map(companyDto: CompanyDto): Company {
        return Company(
            id = companyDto.id,
            name = companyDto.name,
            imageUrl = companyDto.largeAvatarFullURL,
        )
    }

    fun map(companyDetailDto: CompanyDetailDto): CompanyAuth {
        // The match is an exact, case-sensitive string comparison, so a value such as "Auth0" or
        // "azure" falls through to MobileAuth rather than to an OAuth variant.
        return when (companyDetailDto.authType) {
            "auth0" -> {
                // Required fields are checked in the order client ID, auth URL, token URL,
                // connection, and the first absent one throws. A DTO missing both clientID and
                // tokenURL therefore reports only the client ID.
                val clientId =
                    companyDetailDto.clientID ?: error("Missing client ID in JSON")
                val authUrl =
                    companyDetailDto.authURL ?: error("Missing auth URL in JSON")
                val tokenUrl =
                    companyDetailDto.tokenURL ?: error("Missing token URL in JSON")
                val connection =
                    companyDetailDto.connection ?: error("Missing connection in JSON")
                CompanyAuth.Oauth.Auth0(
                    id = companyDetailDto.id,
                    name = companyDetailDto.name,
                    imageUrl = companyDetailDto.largeAvatarFullURL,
                    clientId = clientId,
                    authUrl =
                    authUrl,
                    tokenUrl = tokenUrl,
                    defaultLoginText =
                    companyDetailDto.defaultLoginButtonText,
                    customLoginText =
                    companyDetailDto.customLoginButtonText,
                    connection = connection
                )
            }

            "azure_oauth" -> {
                // Azure needs the same three fields as Auth0 but no connection, so any connection
                // value in the DTO is ignored here.
                val clientId =
                    companyDetailDto.clientID ?: error("Missing client ID in JSON")
                val authUrl =
                    companyDetailDto.authURL ?: error("Missing auth URL in JSON")
                val tokenUrl =
                    companyDetailDto.tokenURL ?: error("Missing token URL in JSON")
                CompanyAuth.Oauth.Azure(
                    id = companyDetailDto.id,
                    name = companyDetailDto.name,
                    imageUrl = companyDetailDto.largeAvatarFullURL,
                    clientId = clientId,
                    authUrl =
                    authUrl,
                    tokenUrl = tokenUrl,
                    defaultLoginText =
                    companyDetailDto.defaultLoginButtonText,
                    customLoginText =
                    companyDetailDto.customLoginButtonText
                )
            }

            else -> {
                // Any other auth type reads no OAuth fields, so a DTO lacking client ID or URLs
                // cannot fail in this branch.
                CompanyAuth.MobileAuth(
                    id = companyDetailDto.id,
                    name = companyDetailDto.name,
                    imageUrl = companyDetailDto.largeAvatarFullURL
                )
            }
        }
    }
}
