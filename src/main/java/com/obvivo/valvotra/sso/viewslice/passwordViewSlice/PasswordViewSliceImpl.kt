/*
 * Drives the password screen. When its lifecycle reaches ON_CREATE it wires the password field and
 * the login button, and each tap pushes the current password into the injected action LiveData for
 * observers. Callers then move it between display states: setSubmitting swaps the button label for
 * a spinner, setBadPassword shows the error, and setNormal restores the defaults. The isBad flag
 * links these paths, so the first edit after a rejected password calls setNormal. The colour
 * fields are filled in onCreate, so they must be set before either state method colours the text.
 */
package com.obvivo.valvotra.sso.viewslice.passwordViewSlice

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice

import javax.inject.Inject

class PasswordViewSliceImpl @Inject constructor(
    override val action: MutableLiveData<PasswordViewSlice.Action>
) : BaseViewSlice(), PasswordViewSlice {
  /**
   * Resolved in onCreate. Until then both hold 0, which as an ARGB colour int is fully
   * transparent.
   */
  @ColorInt private var orange = 0
  @ColorInt private var blue = 0
  /**
   * Set by setBadPassword and cleared by setNormal. The text watcher reads it, so only the first
   * edit after a rejection resets the view.
   */
  private var isBad = false

  /**
   * The button uses INVISIBLE rather than GONE, so it keeps its layout space. It comes back only
   * through setNormal.
   */
  override fun setBadPassword() {
    isBad = true
    containerView.findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
    containerView.findViewById<FrameLayout>(R.id.loginButton).visibility = View.INVISIBLE
    containerView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    containerView.findViewById<EditText>(R.id.passwordText).setTextColor(orange)
    containerView.findViewById<TextView>(R.id.loginText).visibility = View.VISIBLE
  }

  /**
   * Only the label and the spinner change here. The button stays visible and keeps its enabled
   * state, so taps still reach the click listener.
   */
  override fun setSubmitting() {
    containerView.findViewById<TextView>(R.id.loginText).visibility = View.GONE
    containerView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
  }

  override fun setNormal() {
    isBad = false
    containerView.findViewById<TextView>(R.id.errorText).visibility = View.GONE
    containerView.findViewById<FrameLayout>(R.id.loginButton).visibility = View.VISIBLE
    containerView.findViewById<TextView>(R.id.loginText).visibility = View.VISIBLE
    containerView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    containerView.findViewById<EditText>(R.id.passwordText).setTextColor(blue)
  }

  /**
   * Runs when the lifecycle reaches ON_CREATE. It reads containerView and context, so both must be
   * available by then.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    orange = ContextCompat.getColor(context, R.color.brandTertiary)
    blue = ContextCompat.getColor(context, R.color.brandPrimary)
    // Starts disabled because the field starts empty. The text watcher enables it once the input
    // exceeds two characters.
    containerView.findViewById<FrameLayout>(R.id.loginButton).isEnabled = false
    containerView.findViewById<FrameLayout>(R.id.loginButton).setOnClickListener {
      val passwordText = containerView.findViewById<EditText>(R.id.passwordText).text.toString()
      action.value = PasswordViewSlice.Action.Submit(password = passwordText)
    }
    containerView.findViewById<EditText>(R.id.passwordText).apply {
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          // Enabled only above two characters: "abc" (3) enables it and "ab" (2) disables it. Null
          // text counts as length 0.
          containerView.findViewById<FrameLayout>(R.id.loginButton).isEnabled =
              (text?.length ?: 0) > 2
          // Any edit after a rejection restores the normal layout and the blue text colour.
          if (isBad) setNormal()
        }
      })
      // Submit on the IME "go" action or on a hardware enter key press
      setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_GO ||
            (actionId == EditorInfo.IME_NULL &&
                event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
          val loginButton = containerView.findViewById<FrameLayout>(R.id.loginButton)
          // Goes through the button so a key submits only when a tap would. The event is consumed
          // even when the button is disabled.
          if (loginButton.isEnabled) loginButton.performClick()
          true
        } else {
          false
        }
      }
    }
  }
}
