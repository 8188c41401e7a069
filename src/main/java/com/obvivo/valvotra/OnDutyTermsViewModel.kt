/*
 * Exposes the on-duty terms as a Single<String> subscribed on the IO scheduler. HTTP failure, a
 * successful response without a body, and any upstream error all become fixed text, so subscribers
 * get a value rather than onError.
 */
package com.obvivo.valvotra

import androidx.lifecycle.ViewModel

import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OnDutyTermsViewModel(private val obvivoApiInterface: ObvivoApiInterface) : ViewModel() {

    val terms: Single<String> get() {
        return obvivoApiInterface
                .onDutyTerms
                .subscribeOn(Schedulers.io())
                .map {
                    if (it.isSuccessful) {
                        it.body()?.text ?: "Error"
                    } else {
                        "No terms found"
                    }
                }.onErrorReturnItem("Error")
    }
}
