/*
 * Wires the username screen when its lifecycle reaches ON_CREATE. The next button stays disabled
 * until the field holds more than two characters, and tapping it posts the field's current text as
 * a Submit action into the injected LiveData. The keyboard go action and a hardware enter press go
 * through the same button, so they follow the same length rule.
 */
package com.obvivo.valvotra.sso.viewslice.usernameViewSlice

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice

import javax.inject.Inject

class UsernameViewSliceImpl @Inject constructor(
    override val action: MutableLiveData<UsernameViewSlice.Action>
) : BaseViewSlice(), UsernameViewSlice {
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    containerView.findViewById<FrameLayout>(R.id.nextButton).isEnabled = false
    containerView.findViewById<EditText>(R.id.usernameText).apply {
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          // "abc" (3) enables the button and "ab" (2) disables it again. Null text counts as 0.
          containerView.findViewById<FrameLayout>(R.id.nextButton).isEnabled = (text?.length ?: 0) > 2
        }
      })
    }
    containerView.findViewById<FrameLayout>(R.id.nextButton).setOnClickListener {
      // Reads the field at tap time, so the text sent is whatever is shown when the button is
      // pressed.
      val usernameValue = containerView.findViewById<EditText>(R.id.usernameText).text.toString()
      action.value = UsernameViewSlice.Action.Submit(usernameValue)
    }
    // Submit on the IME "go" action or on a hardware enter key press
    containerView.findViewById<EditText>(R.id.usernameText).setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_GO ||
          (actionId == EditorInfo.IME_NULL &&
              event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
        val nextButton = containerView.findViewById<FrameLayout>(R.id.nextButton)
        // Returns true even while the button is disabled, so the key is consumed without
        // submitting.
        if (nextButton.isEnabled) nextButton.performClick()
        true
      } else {
        false
      }
    }
  }
}
