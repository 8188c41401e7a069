/*
 * Declares one Intent factory per SSO screen, so screens navigate by asking the injected router
 * for an Intent and starting it themselves rather than naming the target activities.
 */
package com.obvivo.valvotra.sso.view

import android.content.Intent
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.sso.model.CompanyAuth.MobileAuth
import com.obvivo.valvotra.sso.model.CompanyAuth.Oauth
import com.obvivo.valvotra.sso.model.CompanyAuth.UserPasswordAuth

interface SsoScreenRouter {
    fun getEnterAppIntent(): Intent
    fun getPurgatoryIntent(): Intent

    fun getUsernameIntent(company: UserPasswordAuth): Intent
    fun getPasswordIntent(company: UserPasswordAuth, username: String): Intent

    fun getMobileIntent(company: MobileAuth): Intent
    /**
     * Returns the screen that PhoneLoginActivity opens after the number is checked.
     */
    fun getMobileCodeIntent(company: MobileAuth): Intent

    fun getOnboardingIntent(rodiobotChannel: Channel): Intent

    fun getOauthIntent(company: Oauth): Intent
    fun getMultipleIntent(company: Oauth): Intent

    fun getAuthIntent(companyId: Int): Intent
}
