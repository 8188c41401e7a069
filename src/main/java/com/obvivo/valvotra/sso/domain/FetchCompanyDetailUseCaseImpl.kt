/*
 * Fetches a company's auth details from the repository and publishes the outcome on the inherited
 * liveData. execute subscribes to the repository call and passes the subscription to track. The
 * two callbacks turn the emitted CompanyAuth or any throwable into a Result.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.repository.CompanyRepository
import javax.inject.Inject

class FetchCompanyDetailUseCaseImpl @Inject constructor(
    private val repository: CompanyRepository
) : BaseUseCase<FetchCompanyDetailUseCase.Result>(), FetchCompanyDetailUseCase {

    companion object {
        const val TAG = "FetchCompanyDetails"
    }

    override fun execute(id: Int) {
        val disposable = repository
            .fetchCompanyDetail(id)
            .subscribe(
                this::onSuccess,
                this::onError
            )
        track(disposable)
    }

    private fun onSuccess(companyAuth: CompanyAuth) {

        liveData.value =
            FetchCompanyDetailUseCase.Result.OnSuccess(
                companyAuth = companyAuth
            )
    }

    /**
     * The throwable is dropped, so observers cannot tell one failure from another.
     */
    private fun onError(throwable: Throwable) {
        liveData.value = FetchCompanyDetailUseCase.Result.OnError
    }
}
