/*
 * Refreshes an auth token in two chained requests: the company details supply the token URL and
 * client id, then a refresh_token grant goes to that URL. Results reach the live data on the main
 * thread, and thrown errors are logged in onError.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.sso.model.AuthToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mu.KLogging

class RefreshTokenUseCaseImpl @Inject constructor(
    private val onboardingApi: OnboardingApi
) : BaseUseCase<RefreshTokenUseCase.Result>(), RefreshTokenUseCase {

    companion object : KLogging()

    override fun execute(companyId: Int, refreshToken: String) {
        val disposable = onboardingApi.getCompanyDetail(companyId)
            .flatMap { companyDetailResponse ->
                if (!companyDetailResponse.isSuccessful)
                    // Throwing inside flatMap turns a non-2xx company response into an error that
                    // reaches onError.
                    throw IllegalArgumentException()
                // A missing body, tokenURL or clientID throws NullPointerException here, which
                // also ends in onError.
                companyDetailResponse.body()!!.let {
                    onboardingApi.refreshAuth(
                        it.tokenURL!!,
                        it.clientID!!,
                        "refresh_token",
                        refreshToken
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // A null body ends as OnError without any logging, and that result is posted
                    // rather than set directly.
                    val authToken = it.body()
                    if (authToken != null) {
                        onSuccess(companyId, authToken)
                    } else {
                        liveData.postValue(RefreshTokenUseCase.Result.OnError)
                    }

                },
                Consumer(::onError)
            )

        track(disposable)
    }

    private fun onSuccess(companyId: Int, authToken: AuthToken) {
        logger.info { "Refreshed auth token successfully" }
        liveData.value = RefreshTokenUseCase.Result.OnSuccess(companyId, authToken)
    }

    private fun onError(throwable: Throwable) {
        logger.error(throwable) { "Can't refresh auth token" }
        liveData.value = RefreshTokenUseCase.Result.OnError
    }
}
