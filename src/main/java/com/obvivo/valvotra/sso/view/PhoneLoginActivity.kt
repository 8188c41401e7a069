/*
 * Lets a user of a mobile-auth company enter a phone number and request an SMS code, then opens
 * the code screen once the view model reports the number as checked. onCreate reads the company
 * extra, injects the view model and router through a component built with that company, and wires
 * up the keyboard and button actions. onResume subscribes to the view model's streams and onPause
 * clears them, so subscriptions only live while the screen is resumed. Typed text goes to the view
 * model, which may push back a reformatted number, and the updatingNumber flag keeps that write
 * from echoing back.
 */
package com.obvivo.valvotra.sso.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding3.widget.textChanges
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.sso.model.CompanyAuth.MobileAuth
import com.obvivo.valvotra.sso.model.CompanyAuth.UserPasswordAuth
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.phone_login_activity.*
import mu.KLogging

class PhoneLoginActivity : AppCompatActivity() {

    companion object : KLogging() {
        const val COMPANY_EXTRA = "company"
    }

    /**
     * Set in onCreate before injection, because onCreate throws when the extra is missing, so
     * every later access finds it initialised.
     */
    private lateinit var company : MobileAuth

    @Inject
    lateinit var viewModel : PhoneLoginViewModel
    private val subscriptions = CompositeDisposable()

    @Inject
    lateinit var router : SsoScreenRouter

    /**
     * True only while updatePhoneNumber rewrites the field, so the textChanges subscriber ignores
     * that edit instead of sending it back to the view model.
     */
    private var updatingNumber = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.phone_login_activity)

        val app = application as ValvotraApp
        // If the intent or the extra is null, the elvis branch throws IllegalStateException, and
        // injection runs inside let, so viewModel and router are only set when a company exists.
        intent?.getParcelableExtra<MobileAuth>(COMPANY_EXTRA)?.let {
            company = it
            app.onboardingComponent.newPhoneLoginComponent()
                .activity(this)
                .company(it)
                .build().inject(this)
        } ?: throw IllegalStateException("no company")

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // The phone_login_title resource is used as a format string with the company name as its
        // argument.
        title = String.format(getString(R.string.phone_login_title), company.name)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        phoneEditText.requestFocus()
        phoneEditText.setOnEditorActionListener { _, actionId, event ->

            fun done() {
                submitNumber()
            }

            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    done()
                    true
                }
                // IME_NULL is what a hardware Enter key sends; only the ACTION_DOWN of
                // KEYCODE_ENTER submits, so the matching key-up does not submit a second time.
                EditorInfo.IME_NULL -> when {
                    event.action != KeyEvent.ACTION_DOWN -> false
                    event.keyCode != KeyEvent.KEYCODE_ENTER -> false
                    else -> {
                        done()
                        true
                    }
                }
                else -> false
            }
        }

        // Switches to username/password login for the same company, rebuilding it as
        // UserPasswordAuth from its id, name and image URL; finishAffinity closes this activity
        // and the ones below it in the task.
        usernameButton.setOnClickListener {
            startActivity(router.getUsernameIntent(UserPasswordAuth(company.id, company.name, company.imageUrl)))
            finishAffinity()
        }


        GlideApp.with(this)
            .load(company.imageUrl)
            .into(companyLogo)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume so the client exists before the send button or the keyboard action
        // can reach getSmsCode.
        viewModel.smsRetrieverClient = SmsRetriever.getClient(this)

        sendButton.setOnClickListener {
            submitNumber()
        }

        // A false result makes send clickable again, the spinner is hidden in either case, and a
        // true result moves on to the code screen through transition.
        subscriptions.add(viewModel.phoneChecked.observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {


                if (!it)
                    sendButton.isClickable = true

                progressBar.visibility = View.GONE
                sendText.visibility = View.VISIBLE

                transition(it)
            }))

        // RxBinding's textChanges emits the current text on subscribe, so each resume re-sends the
        // field's contents to the view model.
        subscriptions.add(phoneEditText.textChanges().subscribe(Consumer {
            if (!updatingNumber)
                viewModel.updatePhoneNumber(it)
        }))

        // retry resubscribes to phoneNumber after an error.
        subscriptions.add(viewModel.phoneNumber.retry().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            updatePhoneNumber(it)
        }, Consumer {
            errorPhoneNumber(it)
        }))


        subscriptions.add(viewModel.validNumber.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            updateValidNumber(it)
        }))
    }

    /**
     * Send stays unclickable and the spinner replaces its label until phoneChecked emits.
     */
    private fun submitNumber() {
        progressBar.visibility = View.VISIBLE
        sendText.visibility = View.GONE
        sendButton.isClickable = false
        viewModel.getSmsCode()
    }


    private fun errorPhoneNumber(throwable: Throwable) {

    }
    private fun updatePhoneNumber(phoneNumber: String) {
        // keeps the text change from being fed back into the view model
        if (updatingNumber)
            return
        updatingNumber = true
        // Replaces the whole Editable in place; the textChanges callback fires synchronously while
        // the flag is still true, so it skips this edit.
        phoneEditText.text?.replace(0, phoneEditText.text!!.length, phoneNumber)
        updatingNumber = false
    }

    /**
     * An invalid number hides send as INVISIBLE, not GONE, so its layout space is kept; the
     * visibility checks skip redundant writes.
     */
    private fun updateValidNumber(isValidNumber: Boolean) {
        if (isValidNumber && sendButton.visibility != View.VISIBLE) {
            sendButton.visibility = View.VISIBLE
        }
        if (!isValidNumber && sendButton.visibility == View.VISIBLE)
            sendButton.visibility = View.INVISIBLE
    }

    /**
     * On false nothing happens here, because the phoneChecked subscriber has already re-enabled
     * send.
     */
    fun transition(checked: Boolean) {
        if (checked) {
            startActivity(router.getMobileCodeIntent(company))
        }
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscriptions but leaves the CompositeDisposable usable, so
        // onResume can add to it again.
        subscriptions.clear()
    }
}
