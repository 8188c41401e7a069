/*
 * Holds one onboarding attempt's phone number, availability flag and token, and carries entered
 * SMS codes as a stream. The private constructor means instances come only from the nested
 * Builder.
 */
package com.obvivo.valvotra.onboarding.v2

import com.obvivo.valvotra.onboarding.v2.di.Onboarding
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@Onboarding
class OnboardingAttempt private constructor(var phoneNumber: String,
                                            var available: Boolean,
                                            var token: String) {

    /**
     * A BehaviorSubject, so a subscriber that arrives after setSmsCode still receives the latest
     * code.
     */
    val smsCode: Subject<String> = BehaviorSubject.create()

    fun setSmsCode(code: String) {
        smsCode.onNext(code)
    }

    companion object {
        /**
         * Fields left unset default to an empty phone number, an empty token and false.
         */
        class Builder() {
            private var phoneNumber = ""
            private var available = false
            private var token = ""

            fun phoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

            fun available(available: Boolean) = apply { this.available = available }

            fun token(token: String) = apply { this.token = token }

            fun build() = OnboardingAttempt(phoneNumber, available, token)
        }
    }
}
