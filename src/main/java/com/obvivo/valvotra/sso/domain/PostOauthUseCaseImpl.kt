/*
 * Authenticates for a company by sending an identity token together with a token read from the
 * injected firebaseToken Callable, then publishes a Result on liveData. The request runs on the io
 * scheduler and is observed on the main thread.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.sso.domain.PostOauthUseCase.Result
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named
import mu.KLogging
import retrofit2.Response

class PostOauthUseCaseImpl @Inject constructor(
    private val onboardingApi: OnboardingApi,
    @Named("firebaseToken") private val firebaseToken: Callable<String>
) : BaseUseCase<PostOauthUseCase.Result>(), PostOauthUseCase {

    override fun execute(companyId: Int, idToken: String) {
        logger.info { "Sending token" }

        // firebaseToken.call() runs synchronously on the caller's thread before subscribing, so an
        // exception from it escapes execute instead of reaching onError.
        val disposable = onboardingApi.authenticateWithIdToken(companyId, idToken, firebaseToken.call())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSuccess, ::onError)

        track(disposable)
    }

    private fun onSuccess(response: Response<Token>) {
        logger.info { "Token sent" }

        // Both a non-successful status and a successful response with an empty body end as
        // OnError.
        if (response.isSuccessful) {
            val result = response.body()
                    ?.let { Result.OnSuccess(it) }
                    ?: Result.OnError
            liveData.value = result
        } else {
            liveData.value = Result.OnError
        }
    }

    private fun onError(throwable: Throwable) {
        logger.error(throwable) { "Could not authenticate with Lasso" }
        liveData.value = Result.OnError
    }

    companion object : KLogging()
}
