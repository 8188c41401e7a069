/*
 * Runs the sign-in step for one company and routes to the next screen. On creation it either reads
 * an OAuth redirect from the launching intent or, if a company id extra is present, asks the view
 * model to log in or refresh a token. Redirects that arrive later through onNewIntent take the
 * same redirect path. Each state the view model emits is turned into a router intent.
 */
package com.obvivo.valvotra.sso.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.login.LaunchActivity
import com.obvivo.valvotra.sso.viewmodel.AuthViewModel
import com.obvivo.valvotra.sso.viewmodel.AuthViewModel.State
import javax.inject.Inject
import mu.KotlinLogging

class AuthActivity : AppCompatActivity() {

  @Inject
  lateinit var router: SsoScreenRouter

  @Inject
  lateinit var viewModel: AuthViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_auth)

    (application as ValvotraApp).onboardingComponent
      .newAuthComponent()
      .activity(this)
      .build().inject(this)

    // Injection above has to finish first, because every branch here reads the lateinit viewModel.
    intent?.also { intent ->
      val companyId = intent.getIntExtra(EXTRA_REFRESH_COMPANY, -1)
      // A missing extra reads as -1, so it takes the redirect path. For example, companyId 7 with
      // no token calls loginToCompany(7), while companyId 7 with token "abc" calls refreshToken(7,
      // "abc").
      when {
        companyId < 0 -> { // if companyId >= 0, user is refreshing
          submitAuthToLasso(intent)
        }
        else -> {
          when (val token = intent.getStringExtra(EXTRA_REFRESH_TOKEN)) {
            null -> viewModel.loginToCompany(companyId)
            else -> viewModel.refreshToken(companyId, token)
          }
        }
      }
    }

    setUpViewModelStateObservers()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    logger.info { "Received intent from web" }
    intent?.also {
      // A redirect delivered to an already running instance is handled directly. The activity's
      // stored intent is not replaced.
      submitAuthToLasso(it)
    }
  }

  private fun setUpViewModelStateObservers() {
    observe(viewModel.state, ::onStateChanged)
  }

  private fun submitAuthToLasso(intent: Intent) {
    // Only VIEW intents that carry a URI are treated as redirects. Anything else is ignored
    // without a state change.
    if (intent.action != Intent.ACTION_VIEW) {
      return
    }
    if (intent.data == null) {
      return
    }
    logger.info { "Received OAuth redirect" }
    // The OAuth redirect carries the company id in "state" and the auth code in "code"
    val companyId = intent.data?.getQueryParameter("state")
    val authToken = intent.data?.getQueryParameter("code")
    if (authToken != null && companyId != null) {
      // The state parameter must be a decimal integer, or parseInt throws NumberFormatException.
      // If either parameter is missing, nothing is submitted.
      Integer.parseInt(companyId).also {
        val redirect = String.format(
          "%s://%s",
          getString(R.string.scheme),
          getString(R.string.oauth_redirect)
        )
        viewModel.getAuthTokenFromCode(it, authToken, redirect)
      }
    }
  }

  private fun onStateChanged(state: State) {
    // Login states open the next screen and keep this activity. EnterApp clears the whole task
    // affinity, so back cannot return to sign-in. RefreshFailed goes back to LaunchActivity and
    // closes only this screen. Other states are ignored.
    when (state) {
      is State.MultiLogin -> {
        val intent = router.getMultipleIntent(
          state.company
        )
        startActivity(intent)
      }
      is State.OauthLogin -> {
        val intent = router.getOauthIntent(
          state.oauth
        )
        startActivity(intent)
      }
      is State.MobileLogin -> {
        val intent = router.getMobileIntent(
          state.company
        )
        startActivity(intent)
      }
      is State.UsernamePassword -> {
        val intent = router.getUsernameIntent(
          state.company
        )
        startActivity(intent)
      }
      is State.Onboard -> {
        val intent = router.getOnboardingIntent(
          state.channel
        )
        startActivity(intent)
      }
      is State.EnterApp -> {
        startActivity(router.getEnterAppIntent())
        finishAffinity()
      }
      State.RefreshFailed -> {
        startActivity(Intent(this, LaunchActivity::class.java))
        finish()
      }
      else -> {
      }
    }
  }

  companion object {

    /**
     * Both keys are read in onCreate. The company id selects the refresh/login path, and the
     * optional token chooses refresh over login.
     */
    const val EXTRA_REFRESH_COMPANY = "companyId"
    const val EXTRA_REFRESH_TOKEN = "token"

    private val logger = KotlinLogging.logger("AuthActivity")
  }
}
