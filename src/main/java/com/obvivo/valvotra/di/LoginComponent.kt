/*
 * Exposes the login-scoped LoginUtils and LoginApi built by LoginModule, one instance each per
 * component.
 */
package com.obvivo.valvotra.di

import com.obvivo.valvotra.connection.LoginApi
import com.obvivo.valvotra.login.LoginUtils
import dagger.Subcomponent

@PerLogin
@Subcomponent(modules = [LoginModule::class])
interface LoginComponent {

    fun loginUtils(): LoginUtils

    fun loginApi(): LoginApi

}
