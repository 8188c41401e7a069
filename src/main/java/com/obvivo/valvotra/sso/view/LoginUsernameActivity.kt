/*
 * Drives the username step of a company login. onCreate reads the company extra, sets up the
 * toolbar, title and logo, and toggles the soft keyboard. It then injects the view slice, view
 * model and router from a username-login component built with that company. Submit actions from
 * the view slice go to the view model. Its states either swap the progress indicator or open the
 * password screen.
 */
package com.obvivo.valvotra.sso.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModel
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSlice
import javax.inject.Inject

class LoginUsernameActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent-extra key read in onCreate; onCreate throws if no company is stored under it.
         */
        const val COMPANY_EXTRA = "company"
    }

    @Inject lateinit var usernameViewSlice: UsernameViewSlice
    @Inject lateinit var viewModel: UsernameViewModel
    @Inject lateinit var router: SsoScreenRouter

    private lateinit var company: CompanyAuth.UserPasswordAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.username_login_activity)

        // Throws IllegalStateException when the intent or the company extra is absent, so nothing
        // after this line runs without a company.
        company = intent?.getParcelableExtra<CompanyAuth.UserPasswordAuth>(COMPANY_EXTRA)
            ?: throw IllegalStateException("no company")

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar
            ?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }

        title = String.format(
            getString(R.string.phone_login_title),
            company.name
        )

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        val imm = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // toggleSoftInput toggles rather than only shows: SHOW_FORCED applies if the keyboard gets
        // shown, HIDE_IMPLICIT_ONLY if it gets hidden.
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )

        (application as ValvotraApp).onboardingComponent
            .newUsernameLoginComponent()
            .activity(this)
            .company(company)
            .build()
            .inject(this)

        GlideApp.with(this)
            .load(company.imageUrl)
            .into(findViewById<ImageView>(R.id.companyLogo))

        // Must follow the inject call above, since these read lateinit fields set by injection and
        // would throw if run earlier.
        initViewSlices()
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()
    }

    private fun initViewSlices() {
        val contentView = getContentView()
        usernameViewSlice.init(lifecycle, contentView)
    }

    private fun setUpViewSliceActionObservers() {
        observe(usernameViewSlice.action, ::onUsernameAction)
    }

    private fun onUsernameAction(action: UsernameViewSlice.Action) {
        when (action) {
            is UsernameViewSlice.Action.Submit -> {
                viewModel.submitUsername(action.username)
            }
        }
    }

    private fun setUpViewModelStateObservers() {
        observe(viewModel.state, ::onStateChanged)
    }

    private fun onStateChanged(state: UsernameViewModel.State) {
        when {
            // The password screen is started without finishing this one, so back returns to the
            // username step; its company and username come from the state, not from this
            // activity's fields. States not listed in this when are ignored.
            state is UsernameViewModel.State.GoToPassword -> {
                startActivity(
                    router.getPasswordIntent(
                        state.company,
                        state.username
                    )
                )
            }
            // Loading shows the progress bar in place of the next label, and ShowContent swaps
            // them back; both views are looked up again on every state change.
            state == UsernameViewModel.State.ShowLoading -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nextText).visibility = View.GONE
            }
            state == UsernameViewModel.State.ShowContent -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<TextView>(R.id.nextText).visibility = View.VISIBLE
            }
        }
    }
}
