/*
 * Runs the SMS code entry screen for a phone-login company. Each edit of the code field goes to an
 * injected view model, and the screen reacts to that view model's streams. onCreate reads the
 * company from the intent, builds the injection component with it, and then sets up the toolbar,
 * colors, help button and logo. onResume subscribes to the text field and to every view model
 * stream on the main thread, and onPause clears them, so updates reach the views only while the
 * screen is resumed. The token streams create a session before routing onward.
 */
package com.obvivo.valvotra.sso.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.crashlytics.android.Crashlytics
import com.jakewharton.rxbinding3.widget.textChanges
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.login.LaunchActivity
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.phone_code_activity.*
import javax.inject.Inject

class PhoneCodeActivity : AppCompatActivity() {

    companion object {
        /**
         * Callers must put a CompanyAuth.MobileAuth parcelable under this key, because onCreate
         * throws without it.
         */
        const val COMPANY_EXTRA = "company"
        private const val AUTO_SMS_CHAR_DELAY = 0L
        /**
         * setSmsCode copies this value into exitDelay each time the view model supplies a code.
         */
        private const val AUTO_SMS_EXIT_DELAY = 350L
    }

    /**
     * This is only usable after inject() in onCreate, which runs once company has been read.
     */
    @Inject lateinit var viewModel: PhoneCodeViewModel

    @Inject lateinit var router: SsoScreenRouter

    /**
     * These colors are resolved in onCreate and stay 0 until then; validCode applies them to
     * codeText.
     */
    @ColorInt private var colorValid: Int = 0

    @ColorInt private var colorGrey: Int = 0

    @ColorInt private var colorInvalid: Int = 0

    private lateinit var valvotraApp: ValvotraApp

    /**
     * Holds the most recent help dialog so its buttons can dismiss it; each showHelpDialog call
     * replaces it.
     */
    private var alert: AlertDialog? = null

    /**
     * It is cleared, not disposed, in onPause, so the same container accepts new subscriptions on
     * the next onResume.
     */
    private val subscriptions = CompositeDisposable()

    private var exitDelay: Long = 0

    private lateinit var company: CompanyAuth.MobileAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.phone_code_activity)

        // The elvis throw fires when either the intent or the extra is null.
        intent?.getParcelableExtra<CompanyAuth.MobileAuth>(COMPANY_EXTRA)?.let { company ->
            this.company = company
        } ?: throw IllegalStateException("no company")

        val app = (application as ValvotraApp)
        // Injection must follow the company assignment, since the component is built with company.
        app.onboardingComponent
                .newPhoneCodeComponent()
                .activity(this)
                .company(company)
                .build()
                .inject(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // The phone_login_title format string takes the company name as its argument.
        title = String.format(getString(R.string.phone_login_title), company.name)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        valvotraApp = application as ValvotraApp

        (getSystemService("input_method") as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        colorInvalid = ContextCompat.getColor(this, R.color.brandTertiary)
        colorValid = ContextCompat.getColor(this, R.color.brandPrimary)
        colorGrey = ContextCompat.getColor(this, R.color.lightGray)

        helpButton.setOnClickListener {
            showHelpDialog()
        }

        GlideApp.with(this)
                .load(company.imageUrl)
                .into(companyLogo)
    }

    override fun onResume() {
        super.onResume()

        // textChanges emits the current text when subscribed, so every resume resends the field's
        // content to the view model; the font is sans serif while empty and bold otherwise.
        subscriptions.add(
                codeText.textChanges()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { text -> text.toString() }
                        .doOnNext { text ->
                            codeText.typeface = if (text.isEmpty()) Typeface.SANS_SERIF else Typeface.DEFAULT_BOLD
                        }
                        .subscribe({ text ->
                            viewModel.code(text)
                        }) {
                            // Errors are only logged, and an error ends this subscription until
                            // the next onResume.
                            Crashlytics.logException(it)
                        })

        subscriptions.add(
                viewModel.signedIn
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ token -> goToMessage(token) }) { Crashlytics.logException(it) })

        subscriptions.add(
                viewModel.purgatory
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ token -> goToPurgatory(token) }) { Crashlytics.logException(it) })

        subscriptions.add(
                viewModel.valid
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ isValid -> validCode(isValid) }) { Crashlytics.logException(it) })

        subscriptions.add(
                viewModel.confetti
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ token -> confetti(token) }) { Crashlytics.logException(it) })

        // Only true values pass, so abort() is reached only for true.
        subscriptions.add(
                viewModel.abort
                        .filter { it }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ abort -> abort(abort) }) { Crashlytics.logException(it) })

        // Blank codes are filtered out, so an empty value never triggers setSmsCode.
        subscriptions.add(
                viewModel.code
                        .filter { it.isNotBlank() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ code ->
                            setSmsCode(code)
                        }) {
                            Crashlytics.logException(it)
                        })
    }

    /**
     * When valid, the error is hidden and the code turns the primary color. When invalid,
     * verifying also stops, which brings the help text back.
     */
    private fun validCode(isValid: Boolean) {
        if (isValid) {
            errorText.visibility = View.GONE
            codeText.setTextColor(colorValid)
        } else {
            setVerifying(false)
            errorText.visibility = View.VISIBLE
            codeText.setTextColor(colorInvalid)
        }
    }

    /**
     * Like goToMessage, this creates the session, but it opens onboarding for the user's
     * rodiobotChannel and finishes only this activity.
     */
    private fun confetti(token: Token) {
        valvotraApp.createSession(token.user, token.token)
        startActivity(router.getOnboardingIntent(Channel(token.user.rodiobotChannel)))
        finish()
    }

    private fun goToMessage(token: Token) {
        valvotraApp.createSession(token.user, token.token)
        startActivity(router.getEnterAppIntent())
        // finishAffinity also finishes the activities beneath this one in the task, so back does
        // not return to login.
        finishAffinity()
    }

    private fun goToPurgatory(token: Token) {
        valvotraApp.createSession(token.user, token.token)
        startActivity(router.getPurgatoryIntent())
        finishAffinity()
    }

    private fun abort(abort: Boolean) {
        if (!abort) return
        // Aborting restarts the flow from LaunchActivity with a cleared task.
        startActivity(Intent(this, LaunchActivity::class.java))
        finishAffinity()
    }

    @SuppressLint("InflateParams")
    private fun showHelpDialog() {
        val builder = AlertDialog.Builder(this)

        // The view is inflated without a parent because the dialog owns it; the SuppressLint
        // covers that warning.
        val sheetView = this.layoutInflater.inflate(R.layout.onboarding_help_dialog, null)

        sheetView.findViewById<View>(R.id.cancel)?.setOnClickListener {
            alert?.dismiss()
        }
        // Asks for a new SMS code
        sheetView.findViewById<View>(R.id.resend)?.setOnClickListener {
            viewModel.getCode()
            alert?.dismiss()
        }
        sheetView.findViewById<View>(R.id.login)?.setOnClickListener {
            // Switches to username/password login for the same company, built from its id, name
            // and image URL.
            startActivity(router.getUsernameIntent(CompanyAuth.UserPasswordAuth(company.id, company.name, company.imageUrl)))
            finishAffinity()
            alert?.dismiss()
        }
        sheetView.findViewById<View>(R.id.editPhone)?.setOnClickListener {
            // Finishes only this screen, so the activity beneath it shows again.
            finish()
            alert?.dismiss()
        }

        builder.setView(sheetView)
        alert = builder.create()
        alert?.show()
    }

    private fun setSmsCode(code: String) {
        // Clearing first makes the field emit "" and then the full code. For "123456",
        // viewModel.code receives "" and then "123456".
        codeText.setText("", TextView.BufferType.EDITABLE)
        exitDelay = AUTO_SMS_EXIT_DELAY
        codeText.setText(code, TextView.BufferType.EDITABLE)
        // Puts the cursor after the last character.
        codeText.setSelection(codeText.text.length)
        // Shows the progress bar in place of the help text until validCode(false) reverses it.
        setVerifying(true)
    }

    private fun setVerifying(verifying: Boolean) {
        // The label is set whichever view is visible, so it is already correct when helpText
        // reappears.
        helpText.setText(if (verifying) R.string.verifying else R.string.didn_t_get_the_code)
        if (verifying) {
            progressBar.visibility = View.VISIBLE
            helpText.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            helpText.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }
}
