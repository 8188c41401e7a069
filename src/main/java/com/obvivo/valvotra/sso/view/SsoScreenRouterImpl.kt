/*
 * Builds the Intent for each SSO screen, mostly explicit intents created against the application
 * context that carry the company model or other values under string extra keys. getOauthIntent is
 * the exception: it builds an ACTION_VIEW intent for the provider's authorization URI with a
 * redirect URI made from string resources. The PKCE repository is used only by that method, and
 * only for one Oauth subtype.
 */
package com.obvivo.valvotra.sso.view

import android.content.Intent
import android.util.Log
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraMainActivity
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.login.PurgatoryActivity
import com.obvivo.valvotra.onboarding.v2.di.Onboarding
import com.obvivo.valvotra.sso.model.CompanyAuth.MobileAuth
import com.obvivo.valvotra.sso.model.CompanyAuth.Oauth
import com.obvivo.valvotra.sso.model.CompanyAuth.Oauth.Auth0
import com.obvivo.valvotra.sso.model.CompanyAuth.Oauth.Azure
import com.obvivo.valvotra.sso.model.CompanyAuth.UserPasswordAuth
import com.obvivo.valvotra.sso.repository.PkceRepository
import javax.inject.Inject

@Onboarding
class SsoScreenRouterImpl @Inject constructor(
    private val application: ValvotraApp,
    private val pkceRepository: PkceRepository
) :
    SsoScreenRouter {
    override fun getPurgatoryIntent(): Intent {
        return Intent(application, PurgatoryActivity::class.java)
    }

    override fun getEnterAppIntent(): Intent {
        return Intent(application, ValvotraMainActivity::class.java)
    }

    override fun getUsernameIntent(company: UserPasswordAuth): Intent {
        return Intent(application, LoginUsernameActivity::class.java).also {
            // The target activity has to read this same "company" key; PhoneLoginActivity's
            // COMPANY_EXTRA holds the same value.
            it.putExtra("company", company)
        }
    }

    override fun getPasswordIntent(company: UserPasswordAuth, username: String): Intent {
        return Intent(application, LoginPasswordActivity::class.java).also {
            it.putExtra("company", company)
            it.putExtra("username", username)
        }
    }

    override fun getMobileIntent(company: MobileAuth): Intent {
        return Intent(application, PhoneLoginActivity::class.java).also {
            // Uses the constant that PhoneLoginActivity.onCreate reads, so a missing or renamed
            // key would make that screen throw.
            it.putExtra(PhoneLoginActivity.COMPANY_EXTRA, company)
        }
    }

    override fun getMobileCodeIntent(company: MobileAuth): Intent {
        return Intent(application, PhoneCodeActivity::class.java).also {
            it.putExtra("company", company)
        }
    }

    override fun getOnboardingIntent(rodiobotChannel: Channel): Intent {
        return Intent(application, OnboardConversationActivity::class.java).also {
            it.putExtra("channel", rodiobotChannel)
            // Sends modal as true alongside the channel.
            it.putExtra("modal", true)
        }
    }

    override fun getOauthIntent(company: Oauth): Intent {
        val redirectUri = String.format(
            "%s://%s",
            application.getString(R.string.scheme),
            application.getString(R.string.oauth_redirect)
        )
        // This when has no else branch, so these two subtypes must cover all of Oauth; the first
        // also gets a code challenge from pkceRepository, keyed by the company id.
        val intentUri = when(company) {
            is Auth0 -> company.getAuthUri(redirectUri, pkceRepository.getCodeChallenge(company.id))
            is Azure -> company.getAuthUri(redirectUri)
        }


        Log.i("SSO", "URI $intentUri")


        return Intent(Intent.ACTION_VIEW, intentUri).also {
            // NEW_TASK lets this intent be started from a non-Activity context such as the
            // application.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun getMultipleIntent(company: Oauth): Intent {
        return Intent(application, MultiLoginActivity::class.java).also {
            it.putExtra("company", company)
        }
    }

    override fun getAuthIntent(companyId: Int): Intent {
        return Intent(application, AuthActivity::class.java).also {
            // The company is passed only as its Int id, unlike the other screens, which get the
            // whole model.
            it.putExtra("companyId", companyId)
        }
    }
}
