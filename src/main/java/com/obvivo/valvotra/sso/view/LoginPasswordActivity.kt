/*
 * Drives the password step of a company login. onCreate reads the company and username extras and
 * sets up the toolbar, title and logo. It then builds a password-login component from those values
 * and injects the view slice, view model and router. The extras must be read before injection
 * because the component is built from them. The view-slice and observer setup must follow
 * injection because it uses the injected lateinit fields. Submit actions go to the view model, and
 * each view-model state either changes the view slice's display or starts another screen through
 * the router.
 */
package com.obvivo.valvotra.sso.view

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModel
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSlice
import javax.inject.Inject

class LoginPasswordActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent-extra keys read in onCreate; a missing value under either key makes onCreate
         * throw.
         */
        const val COMPANY_EXTRA = "company"
        const val USERNAME_EXTRA = "username"
    }

    @Inject lateinit var passwordViewSlice: PasswordViewSlice
    @Inject lateinit var viewModel: PasswordViewModel
    @Inject lateinit var router: SsoScreenRouter

    private lateinit var username: String
    private lateinit var company: CompanyAuth.UserPasswordAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.username_password_activity)

        // A null intent and an absent extra both reach the elvis branch and throw
        // IllegalStateException, so the screen cannot start without a company and a username.
        company = intent?.getParcelableExtra<CompanyAuth.UserPasswordAuth>(COMPANY_EXTRA)
            ?: throw IllegalStateException("no company")
        username = intent?.getStringExtra(USERNAME_EXTRA)
            ?: throw IllegalStateException("no username")

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar
            ?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }

        // The phone_login_title resource is used as a format pattern, with the company name as its
        // only argument.
        title = String.format(
            getString(R.string.phone_login_title),
            company.name
        )
        // Toolbar navigation clicks are routed through onBackPressed, so they act like the back
        // button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        val imm = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY)

        (application as ValvotraApp).onboardingComponent
            .newPasswordLoginComponent()
            .activity(this)
            .username(username)
            .company(company)
            .build()
            .inject(this)

        GlideApp.with(this)
            .load(company.imageUrl)
            .into(findViewById<ImageView>(R.id.companyLogo))

        // These calls must stay after the inject call above, since they read lateinit fields set
        // by injection and would throw if run earlier.
        initViewSlices()
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()
    }

    private fun initViewSlices() {
        val contentView = getContentView()
        passwordViewSlice.init(lifecycle, contentView)
    }

    private fun setUpViewSliceActionObservers() {
        observe(passwordViewSlice.action, ::onPasswordAction)
    }

    private fun setUpViewModelStateObservers() {
        observe(viewModel.state, ::onStateChanged)
    }

    private fun onPasswordAction(action: PasswordViewSlice.Action) {
        when (action) {
            is PasswordViewSlice.Action.Submit -> {
                viewModel.submitPassword(action.password)
            }
        }
    }

    private fun onStateChanged(state: PasswordViewModel.State) {
        // Plain states are matched by equality, while GoToOnboarding is matched by type because it
        // carries a channel; any other state matches no branch and is ignored.
        when {
            state == PasswordViewModel.State.ShowLoading -> {
                passwordViewSlice.setSubmitting()
            }

            state == PasswordViewModel.State.ShowContent -> {
                passwordViewSlice.setNormal()
            }

            state == PasswordViewModel.State.ShowError -> {
                passwordViewSlice.setBadPassword()
            }

            state == PasswordViewModel.State.GoToApp -> {
                goToApp()
            }
            state == PasswordViewModel.State.GoToPurgatory -> {
                goToPurgatory()
            }

            state is PasswordViewModel.State.GoToOnboarding -> {
                goOnboard(state.channel)
            }
        }
    }

    private fun goToApp() {
        startActivity(
            router.getEnterAppIntent()
        )

        // finishAffinity closes this activity and the ones beneath it in the task that share its
        // affinity, so back cannot return to them; the onboarding and purgatory routes below
        // finish only this screen.
        finishAffinity()
    }

    private fun goOnboard(channel: Channel) {
        startActivity(
            router.getOnboardingIntent(channel)
        )

        finish()
    }

    private fun goToPurgatory() {
        startActivity(
            router.getPurgatoryIntent()
        )

        finish()
    }
}
