/*
 * Sends the credentials and the Firebase token for the chosen company to the onboarding API off
 * the main thread, then publishes the token or OnError on the main thread.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.login.LoginUtils
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.sso.model.CompanyAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import com.obvivo.valvotra.api.Token

class PostUsernameUseCaseImpl @Inject constructor(
    private val onboardingApi: OnboardingApi,
    @Named("firebaseToken") private val firebaseToken: Callable<String>
) : BaseUseCase<PostUsernameUseCase.Result>(), PostUsernameUseCase {

    override fun execute(company: CompanyAuth.UserPasswordAuth, username: String, password: String) {
        val disposable = onboardingApi.authenticateWithBasicAuth(
            company.id,
            LoginUtils.createAuthString(username, password),
            firebaseToken.call()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuccess, ::onError)

        track(disposable)
    }

    private fun onSuccess(response: Response<Token>) {
        val token = response.body()
        // Both checks must pass. A 401 fails isSuccessful, and a 200 with an empty body leaves
        // token null; either case gives OnError.
        if (response.isSuccessful && token != null) {
            liveData.value = PostUsernameUseCase.Result.OnSuccess(token)
        } else {
            liveData.value = PostUsernameUseCase.Result.OnError
        }
    }

    private fun onError(throwable: Throwable) {
        liveData.value = PostUsernameUseCase.Result.OnError
    }
}
