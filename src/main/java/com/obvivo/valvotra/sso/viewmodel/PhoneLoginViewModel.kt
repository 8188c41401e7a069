/*
 * Drives a phone-number login screen. Typed input is reduced to ten digits and reformatted for
 * display through phoneNumber. Each edit reports its validity on validNumber and stores a valid
 * number on the onboarding attempt. getSmsCode then asks the API whether that stored number is
 * accepted for the company and publishes the answer on phoneChecked. Because getSmsCode reads the
 * number saved by the last valid edit, validation has to happen before it. The attempt is saved
 * when the check passes and again when the model is cleared.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.ViewModel

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt
import com.obvivo.valvotra.onboarding.v2.OnboardingPersistence
import com.obvivo.valvotra.sso.model.CompanyAuth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class PhoneLoginViewModel(
    private val onboardingAttempt: OnboardingAttempt,
    private val onboardingAPI: OnboardingApi,
    private val onboardingPersistence: OnboardingPersistence,
    private val company: CompanyAuth.MobileAuth
) : ViewModel() {
    private val subscriptions = CompositeDisposable()
    /**
     * Seeded with the stored number already formatted, so a new subscriber immediately receives
     * the current display text.
     */
    val phoneNumber: BehaviorSubject<String> =
        BehaviorSubject.createDefault(scrubString(onboardingAttempt.phoneNumber))

    private var isUpdatingPhone: Boolean = false
    var smsRetrieverClient: SmsRetrieverClient? = null

    private var codeCall: Disposable? = null

    val validNumber: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val phoneChecked: PublishSubject<Boolean> = PublishSubject.create()

    init {
        // This runs after validNumber is created, so a stored number yields an initial validity
        // value; with a blank number validNumber emits nothing until the first edit.
        if(onboardingAttempt.phoneNumber.isNotBlank()) {
            verifyNumberIsAvailable(onboardingAttempt.phoneNumber)
        }
    }

    fun updatePhoneNumber(number: CharSequence) {
        // Guards against re-entry when the formatted number is echoed back into the input field
        if(isUpdatingPhone) {
            return
        }
        isUpdatingPhone = true
        val scrubString = scrubString(number.toString())
        phoneNumber.onNext(scrubString)
        isUpdatingPhone = false

        // The formatted string is verified because normalizeNumber strips the separators again,
        // e.g. "555 - 123 - 4567" gives "5551234567".
        verifyNumberIsAvailable(scrubString)
    }

    override fun onCleared() {
        super.onCleared()
        onboardingPersistence.save(onboardingAttempt)
        subscriptions.clear()
        codeCall?.dispose()
    }

    private fun verifyNumberIsAvailable(number: String) {
        val normalized = normalizeNumber(number)
        // For example, "1 (555) 123-4567" normalizes to ten digits and is stored; a nine-digit
        // entry reports false and keeps whatever number was stored before.
        val isValid = normalized.count() == 10
        if(isValid) {
            onboardingAttempt.phoneNumber = normalized
        }
        validNumber.onNext(isValid)
    }

    fun getSmsCode() {
        val number = onboardingAttempt.phoneNumber
        // Disposing any pending check means only the newest response can reach phoneChecked.
        codeCall?.dispose()
        smsRetrieverClient?.startSmsRetriever()

        // Unsuccessful HTTP responses are filtered out and publish nothing, a missing body counts
        // as invalid, and a stream error publishes false.
        codeCall =
            onboardingAPI.companiesMobileCheck(company.id, number)
                .subscribeOn(Schedulers.io())
                .filter { it.isSuccessful }
                .map { it.body()?.valid ?: false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isValid: Boolean ->
                    if (isValid) {
                        onboardingPersistence.save(onboardingAttempt)
                    }
                    this.phoneChecked.onNext(isValid)
                }, {
                    phoneChecked.onNext(false)
                })
    }
}

// Keeps only digits, drops a leading country code "1" and limits the result to 10 digits
fun normalizeNumber(number: String) : String {
    val digits = number.filter { it.isDigit() }
    // For example, "+1 555 123 4567" has digits "15551234567", and removing one leading "1" leaves
    // "5551234567".
    return digits.removePrefix("1").take(10)
}

// Formats the normalized number as "XXX - XXX - XXXX", grouping as far as digits are present
fun scrubString(string: String): String {
    val accumulator = StringBuilder()
    val normalizedNumber = normalizeNumber(string)
    val length = normalizedNumber.length
    when {
        // For example, "555" is returned as is, with no separator.
        length < 4 -> return accumulator.append(normalizedNumber).toString()
        else -> accumulator.append(normalizedNumber.subSequence(0, 3))
    }

    accumulator.append(" - ")
    when {
        // For example, "55512" becomes "555 - 12".
        length < 6 -> return accumulator.append(normalizedNumber.subSequence(3, length)).toString()
        else -> accumulator.append(normalizedNumber.subSequence(3, 6))
    }

    // For exactly six digits, "555123" becomes "555 - 123", because subSequence(6, 6) is empty and
    // no second separator is added.
    if (length > 6) {
        accumulator.append(" - ")
    }

    accumulator.append(normalizedNumber.subSequence(6, length))
    return accumulator.toString()
}
