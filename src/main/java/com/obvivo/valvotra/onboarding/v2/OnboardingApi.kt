/*
 * Retrofit description of the onboarding endpoints: company lookup, a phone check, three ways to
 * get a Token for a company, and token exchange and refresh against a full URL. Every call returns
 * a Single of Response. HTTP error statuses therefore arrive as values the caller must inspect,
 * while transport failures end the Single with an error.
 */
package com.obvivo.valvotra.onboarding.v2

import com.obvivo.valvotra.api.CompanyDetailDto
import com.obvivo.valvotra.api.CompanyDto
import com.obvivo.valvotra.api.PhoneCheckStatus
import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.sso.model.AuthToken
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OnboardingApi {

    /**
     * A null search leaves the query parameter out, so no filter is sent.
     */
    @GET("/api/companies")
    fun getCompanies(@Query("search") search : String? = null): Single<Response<List<CompanyDto>>>

    @GET("/api/companies/{id}")
    fun getCompanyDetail(@Path("id") id: Int): Single<Response<CompanyDetailDto>>

    @FormUrlEncoded
    @POST("/api/companies/{id}/mobile_check")
    fun companiesMobileCheck(@Path("id") companyId: Int,
                             @Field("mobile_phone") mobile: String
    ): Single<Response<PhoneCheckStatus>>

    /**
     * The credentials go in the Authorization header exactly as the caller passes them, and the
     * FCM registration id goes in the form body.
     */
    @FormUrlEncoded
    @POST("/api/companies/{id}/basic_auth")
    fun authenticateWithBasicAuth(@Path("id") companyId: Int,
                                  @Header("Authorization") auth: String,
                                  @Field("fcm_registration_id") fcmToken: String
    ): Single<Response<Token>>

    @FormUrlEncoded
    @POST("/api/companies/{id}/oauth")
    fun authenticateWithIdToken(@Path("id") companyId: Int,
                                @Field("id_token") idToken: String,
                                @Field("fcm_registration_id") fcmToken: String
    ): Single<Response<Token>>

    @FormUrlEncoded
    @POST("/api/companies/{id}/mobile_auth")
    fun companiesAuthorizeMobile(@Path("id") companyId: Int,
                                 @Field("mobile_phone") mobile: String,
                                 @Field("code") code: String,
                                 @Field("fcm_registration_id") token: String): Single<Response<Token>>

    /**
     * Posts to an absolute URL that replaces the base URL. A null codeVerifier is left out of the
     * form, so the same call serves exchanges with and without PKCE.
     */
    @FormUrlEncoded
    @POST
    fun getAuthToken(@Url url: String,
                     @Field("client_id") clientId: String,
                     @Field("grant_type") grantType: String,
                     @Field("code") code: String,
                     @Field("redirect_uri") redirectUri: String,
                     @Field("code_verifier") codeVerifier: String? = null
    ): Single<Response<AuthToken>>

    @FormUrlEncoded
    @POST
    fun refreshAuth(@Url url: String,
                     @Field("client_id") clientId: String,
                     @Field("grant_type") grantType: String,
                     @Field("refresh_token") refreshToken: String
    ): Single<Response<AuthToken>>
}
