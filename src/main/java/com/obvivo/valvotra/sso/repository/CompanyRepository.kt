/*
 * RxJava Single contract for loading the company list, or one company's auth details by id.
 */
package com.obvivo.valvotra.sso.repository

import com.obvivo.valvotra.sso.model.Company
import com.obvivo.valvotra.sso.model.CompanyAuth

import io.reactivex.Single

interface CompanyRepository {
    fun fetchCompanyList(): Single<List<Company>>
    fun fetchCompanyDetail(id: Int): Single<CompanyAuth>
}
