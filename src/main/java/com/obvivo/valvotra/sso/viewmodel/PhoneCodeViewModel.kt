/*
 * Verifies a phone sign-in code with RxJava: code passes six-character input to sendCode, which
 * posts the company id, stored phone number, code and a Firebase token to the onboarding API. The
 * response sets valid, and a successful body is routed by the user's flags to confetti, signedIn
 * or purgatory. getCode separately calls the mobile check endpoint. Each call keeps its
 * Disposable, so a repeat call cancels the request in flight, and onCleared disposes both.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt
import com.obvivo.valvotra.api.PhoneCheckStatus
import com.obvivo.valvotra.sso.model.CompanyAuth
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import mu.KLogging
import retrofit2.Response
import java.util.concurrent.Callable

class PhoneCodeViewModel(private val onboardingAttempt: OnboardingAttempt,
                         private val onboardingAPI: OnboardingApi,
                         private val firebaseToken: Callable<String>,
                         private val company: CompanyAuth.MobileAuth
                        ) : ViewModel() {
    private var getCodeCall: Disposable? = null
    private var sendCodeCall: Disposable? = null

    val code: Subject<String> = onboardingAttempt.smsCode
    val signedIn: PublishSubject<Token> = PublishSubject.create()
    val purgatory: PublishSubject<Token> = PublishSubject.create()
    val valid: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * The block runs once per subscriber, so each subscription reads the phone number as it is at
     * that moment; it emits a single value and does not complete.
     */
    val abort: Observable<Boolean> = Observable.create<Boolean> {
        it.onNext(onboardingAttempt.phoneNumber.isBlank())
    }
    val confetti: PublishSubject<Token> = PublishSubject.create()

    private fun sendCode(code: String) {
        sendCodeCall?.dispose()

        // The token Callable runs here on the caller's thread before subscribing; with no
        // observeOn, valid and the token subjects emit on an io thread.
        sendCodeCall = onboardingAPI.companiesAuthorizeMobile(company.id, onboardingAttempt.phoneNumber, code, firebaseToken.call())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    valid.onNext(it.isSuccessful)
                    if (it.isSuccessful) {
                        it.body()?.let { token ->
                            updateWithToken(token)
                        }
                    }
                },
                { valid.onNext(false) })
    }

    private fun updateWithToken(token: Token) {
        val user = token.user
        when {
            // Onboarding is checked first, so a user who is not onboarded gets confetti even when
            // verified.
            !user.onboard -> {
                confetti.onNext(token)
            }
            user.verified -> {
                signedIn.onNext(token)
            }
            else -> {
                purgatory.onNext(token)
            }
        }
    }

    fun getCode() {
        val phoneNumber = onboardingAttempt.phoneNumber
        getCodeCall?.dispose()
        getCodeCall = onboardingAPI.companiesMobileCheck(company.id, phoneNumber)
                .subscribeOn(Schedulers.io())
                .filter(Response<PhoneCheckStatus>::isSuccessful)
                .map { it.body()?.valid ?: false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                        },
                        {
                            Crashlytics.logException(it)
                        }
                )
    }

    fun code(code: String) {
        // Input of any other length, such as five digits, emits true and sends nothing; only six
        // characters reach the API.
        if (code.length != 6) {
            valid.onNext(true)
            return
        }
        sendCode(code)
    }


    override fun onCleared() {
        super.onCleared()
        sendCodeCall?.dispose()
        getCodeCall?.dispose()
    }

    companion object : KLogging()
}
