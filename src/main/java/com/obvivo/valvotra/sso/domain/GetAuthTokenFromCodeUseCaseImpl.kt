/*
 * Exchanges an OAuth authorization code for tokens by first loading the company's details, mapping
 * them to a CompanyAuth, and calling that company's token endpoint. Azure and Auth0 companies are
 * handled; Auth0 also sends a stored PKCE code verifier. Network calls run on the io scheduler,
 * and the outcome is observed on the main thread, where onSuccess or onError turns it into a
 * Result on liveData.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase.Result
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.sso.model.AuthToken
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.repository.PkceRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mu.KLogging

class GetAuthTokenFromCodeUseCaseImpl @Inject constructor(
    private val onboardingApi: OnboardingApi,
    private val companyMapper: CompanyMapper,
    private val pkceRepository: PkceRepository
) : BaseUseCase<GetAuthTokenFromCodeUseCase.Result>(), GetAuthTokenFromCodeUseCase {

    override fun execute(companyId: Int, code: String, redirect: String) {
        logger.info { "Sending token" }

        val disposable = onboardingApi.getCompanyDetail(companyId)
                .flatMap {
                    // A non-successful company-detail response is turned into an error, so it goes
                    // to onError instead of reaching the token request.
                    if (!it.isSuccessful) {
                        return@flatMap Single.error(IllegalArgumentException())
                    }
                    // body()!! assumes a successful response has a body; if it is null, the
                    // exception thrown inside flatMap also goes to onError.
                    companyMapper.map(it.body()!!).let { company ->
                        return@let when (company) {
                            is CompanyAuth.Oauth.Azure -> {
                                onboardingApi.getAuthToken(company.tokenUrl, company.clientId,
                                    "authorization_code", code, redirect)
                            }
                            is CompanyAuth.Oauth.Auth0 -> {
                                // Only the Auth0 branch sends a code verifier, looked up by the
                                // same companyId.
                                val codeVerifier = pkceRepository.getCodeVerifierForCompany(companyId)
                                onboardingApi.getAuthToken(company.tokenUrl, company.clientId,
                                    "authorization_code", code, redirect, codeVerifier)
                            }
                            else -> Single.error(IllegalStateException("Company doesn't use OAuth"))
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    when (it.isSuccessful) {
                        // A successful response with a null body publishes nothing, so liveData
                        // keeps its previous value.
                        true -> it.body()?.also { body ->
                            onSuccess(companyId, body)
                        }
                        false -> {
                            logger.error { "${it.code()}: ${it.errorBody()?.string()}" }
                            liveData.postValue(Result.OnError)
                        }
                    }
                }, ::onError)

        track(disposable)
    }

    private fun onSuccess(companyId: Int, authToken: AuthToken) {
        // A token without an accessToken counts as a failure; refreshToken is passed on unchecked,
        // so it may be null.
        val result = when (authToken.accessToken) {
            null -> Result.OnError
            else -> Result.OnSuccess(
                companyId = companyId,
                accessToken = authToken.accessToken,
                refreshToken = authToken.refreshToken
            )
        }

        // Assigning value directly relies on observeOn(mainThread) having moved this callback to
        // the main thread.
        liveData.value = result
    }

    private fun onError(throwable: Throwable) {
        logger.error(throwable) { "Can't get auth token" }
        liveData.value = Result.OnError
    }

    companion object : KLogging()
}
