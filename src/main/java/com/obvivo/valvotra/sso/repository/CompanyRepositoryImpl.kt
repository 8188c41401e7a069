/*
 * Loads one company's auth details from OnboardingApi on the IO scheduler, maps a usable response
 * to CompanyAuth with CompanyMapper, and delivers the result or error on the Android main thread.
 */
package com.obvivo.valvotra.sso.repository

import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.onboarding.v2.di.Onboarding
import com.obvivo.valvotra.sso.domain.CompanyMapper
import com.obvivo.valvotra.sso.model.Company
import com.obvivo.valvotra.sso.model.CompanyAuth

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Onboarding
class CompanyRepositoryImpl @Inject constructor(
        private val onboardingApi: OnboardingApi,
        private val mapper: CompanyMapper
) : CompanyRepository {

    override fun fetchCompanyList(): Single<List<Company>> {
        TODO("not implemented")
    }

    override fun fetchCompanyDetail(id: Int): Single<CompanyAuth> {
        return onboardingApi.getCompanyDetail(id)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val dto = it.body()
                    // A response is usable only with both a successful status and a body, so a
                    // successful status with a null body still fails.
                    if (it.isSuccessful && dto != null) {
                        Single.just(mapper.map(dto))
                    } else {
                        // Both failure cases surface as IllegalAccessError, so subscribers cannot
                        // tell them apart by type.
                        Single.error(IllegalAccessError())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
