/*
 * Paging factory that builds a new CompanyDataSourceImpl on every create call, using the query at
 * that moment, and publishes that instance through liveData. Changing query affects only sources
 * created afterwards, since each source keeps the query it was built with.
 */
package com.obvivo.valvotra.sso.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.sso.domain.CompanyMapper
import com.obvivo.valvotra.sso.model.Company
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import javax.inject.Inject

@PerActivity
class CompanyDataSourceFactory @Inject constructor(
        private val onboardingApi: OnboardingApi,
        private val pattern: Pattern,
        private val mapper: CompanyMapper
) : DataSource.Factory<String, Company>() {

    val liveData = MutableLiveData<CompanyDataSource>()

    var query = ""

    override fun create(): DataSource<String, Company> {
        val temp = CompanyDataSourceImpl(
                pattern,
                CompositeDisposable(),
                onboardingApi,
                mapper,
                query
        )
        // postValue may be called from a background thread, where the paging library can run
        // create.
        liveData.postValue(temp)
        return temp
    }
}
