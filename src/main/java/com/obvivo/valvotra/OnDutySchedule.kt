/*
 * Screen for picking an on-duty duration on an hour wheel and submitting it. onCreate injects
 * dependencies and builds a disclaimer with a tappable terms link. onResume wires the listeners,
 * restores the saved wheel position and subscribes to the view model's enter-app events until
 * onPause. Wheel changes store the choice as minutes on the view model; Done then schedules it,
 * and a true event closes the screen with RESULT_OK.
 */
package com.obvivo.valvotra

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.aigestudio.wheelpicker.WheelPicker
import com.crashlytics.android.Crashlytics
import com.obvivo.valvotra.di.SessionViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import mu.KLogging

class OnDutySchedule : ValvotraBaseActivity() {

    companion object : KLogging()

    @Inject
    lateinit var viewModelFactory: SessionViewModelFactory
    /**
     * Set in each onResume and disposed in onPause, so events are only received while the screen
     * is in the foreground.
     */
    private var enterAppDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onduty_schedule)

        val application = application

        val sessionComponent = (application as ValvotraApp).getSessionComponent()
        // Without a session component nothing can be injected; finishing here in onCreate skips
        // onResume, so the lateinit factory is never read.
        if (sessionComponent == null) {
            finish()
            return
        } else {
            sessionComponent.inject(this)
        }

        val termsConditionsString = getString(R.string.terms_conditions)
        val style = styleTermsString(termsConditionsString)
        // expandTemplate substitutes the styled terms text for the template placeholder while
        // keeping its spans.
        val disclaimer = TextUtils.expandTemplate(getString(R.string.on_duty_disclaimer), style)
        findViewById<TextView>(R.id.updateBody).text = disclaimer
        // Needed for the ClickableSpan in the disclaimer to receive taps.
        findViewById<TextView>(R.id.updateBody).movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onResume() {
        super.onResume()
        val viewModel: OnDutyScheduleViewModel = ViewModelProviders.of(this, viewModelFactory)[OnDutyScheduleViewModel::class.java]
        val observable = viewModel.enterAppObservable
        // A PublishSubject only delivers to current subscribers, so an event emitted while paused
        // is not seen here.
        enterAppDisposable = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enterApp: Boolean -> goToMain(enterApp) },
                { throwable -> Crashlytics.logException(throwable) }
            )
        findViewById<TextView>(R.id.cancelButton)
            .setOnClickListener{
                finish()
            }
        // updateMinutes runs first so the request uses the wheel's current position even if no
        // selection event has fired.
        findViewById<TextView>(R.id.doneButton)
            .setOnClickListener{
                updateMinutes(viewModel)
                viewModel.schedule()
            }
        findViewById<ConstraintLayout>(R.id.summaryContainer)
            .setOnClickListener{
                showHidePicker()
            }
        findViewById<ImageButton>(R.id.openButton)
            .setOnClickListener{
                showHidePicker()
            }
        findViewById<ImageButton>(R.id.closeButton)
            .setOnClickListener{
                showHidePicker()
            }
        findViewById<WheelPicker>(R.id.hours)
            .setOnItemSelectedListener { _, _, _ ->
                updateMinutes(viewModel)
            }
        // Restores the position saved in the user session; the next call then syncs the label and
        // minutesToSchedule with it.
        findViewById<WheelPicker>(R.id.hours)
            .setSelectedItemPosition(viewModel.userSession.getOnDutySelection())
        updateMinutes(viewModel)
    }

    override fun onPause() {
        super.onPause()
        enterAppDisposable?.dispose()
    }
    private fun goToMain(enterApp: Boolean){
        if(!enterApp)
            return
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Applies bold, the brand colour and a click span over the whole string; a tap opens
     * OnDutyTermsActivity.
     */
    private fun styleTermsString(termsConditionsString: String): CharSequence {
        val termsSpannable = SpannableString(termsConditionsString)
        termsSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, termsConditionsString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.brandPrimary)), 0, termsConditionsString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val myActivityIntent = Intent(this@OnDutySchedule, OnDutyTermsActivity::class.java)
                startActivity(myActivityIntent)
            }

            // Skips the super call, so the default link colour and underline are not applied and
            // the brand colour span shows without underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, termsConditionsString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return termsSpannable
    }

    private fun showHidePicker() {
        ConstraintSet().clone(findViewById<ConstraintLayout>(R.id.pickerContainer))
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.pickerContainer))
        // Picker and close button flip together from the picker's state, summary and open button
        // from the summary's state, so the two groups alternate.
        var visibility = if (findViewById<WheelPicker>(R.id.hours).visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        set.setVisibility(com.marketsource.repfirst.R.id.hours, visibility)
        set.setVisibility(com.marketsource.repfirst.R.id.closeButton, visibility)
        visibility = if (findViewById<ConstraintLayout>(R.id.summaryContainer).visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        set.setVisibility(com.marketsource.repfirst.R.id.summaryContainer, visibility)
        set.setVisibility(com.marketsource.repfirst.R.id.openButton, visibility)
        // Must come before applyTo so the transition captures the old layout and animates to the
        // new one.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.pickerContainer))
        set.applyTo(findViewById<ConstraintLayout>(R.id.pickerContainer))

    }

    /**
     * Called from the wheel listener, onResume and Done, it keeps session, label and view model in
     * step with one wheel position.
     */
    private fun updateMinutes(viewModel: OnDutyScheduleViewModel) {
        viewModel.userSession.setOnDutySelection(findViewById<WheelPicker>(R.id.hours).currentItemPosition)
        // The label comes from R.array.hours at the same index, so the array must have an entry
        // for every wheel item.
        findViewById<TextView>(R.id.selectedHours).text = resources.getStringArray(R.array.hours)[findViewById<WheelPicker>(R.id.hours).currentItemPosition]
        // Position is zero based and each step adds an hour: position 0 gives 60 minutes, position
        // 2 gives 180.
        viewModel.minutesToSchedule = (findViewById<WheelPicker>(R.id.hours).currentItemPosition + 1) * 60
        logger.info { "Scheduling ${viewModel.minutesToSchedule} to work" }
    }

}
