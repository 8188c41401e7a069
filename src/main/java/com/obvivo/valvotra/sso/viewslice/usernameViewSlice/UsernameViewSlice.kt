/*
 * A username entry view whose only output is Submit actions carrying the typed username.
 */
package com.obvivo.valvotra.sso.viewslice.usernameViewSlice

import androidx.lifecycle.LiveData

import com.obvivo.valvotra.base.ViewSlice

interface UsernameViewSlice : ViewSlice {
  val action: LiveData<Action>

  sealed class Action {
    data class Submit(val username: String): Action()
  }
}
