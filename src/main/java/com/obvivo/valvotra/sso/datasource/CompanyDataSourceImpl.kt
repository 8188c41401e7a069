/*
 * Loads companies in one request. loadInitial calls getCompanies with the query, or with null when
 * the query is blank, maps the body to Company objects, and passes them to the pager with the next
 * key parsed from the response headers. loadBefore and loadAfter do nothing, so no page after the
 * first is fetched.
 */
package com.obvivo.valvotra.sso.datasource

import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.sso.domain.CompanyMapper
import com.obvivo.valvotra.sso.model.Company
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern

class CompanyDataSourceImpl(
        pattern: Pattern,
        private val compositeDisposable: CompositeDisposable,
        private val onboardingApi: OnboardingApi,
        private val mapper: CompanyMapper,
        private val query: String
) : CompanyDataSource(pattern) {

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Company>) {

    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Company>) {

    }

    override fun loadInitial(params: LoadInitialParams<String>,
                             callback: LoadInitialCallback<String, Company>) {
        // A blank query such as "  " is sent as null.
        compositeDisposable.add(onboardingApi.getCompanies(if(query.isBlank()) null else query)
            .subscribe ({ response ->
                if (response.isSuccessful) {
                    val linkHeader = parseHeaders(response.headers())
                    callback.onResult(
                            mapper.map(response.body() ?: emptyList()),
                            null,
                            linkHeader.next
                    )
                }
            }, {}))
    }

    override fun invalidate() {
        // The source is marked invalid first, then its pending subscriptions are dropped so they
        // deliver nothing further.
        super.invalidate()
        compositeDisposable.clear()
    }
}
