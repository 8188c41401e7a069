/*
 * A password entry view whose callers switch its display state and observe Submit actions carrying
 * the typed password.
 */
package com.obvivo.valvotra.sso.viewslice.passwordViewSlice

import androidx.lifecycle.LiveData

import com.obvivo.valvotra.base.ViewSlice

interface PasswordViewSlice : ViewSlice {
  fun setBadPassword()
  fun setSubmitting()
  fun setNormal()

  val action: LiveData<Action>

  sealed class Action {
    data class Submit(val password: String) : Action()
  }
}
