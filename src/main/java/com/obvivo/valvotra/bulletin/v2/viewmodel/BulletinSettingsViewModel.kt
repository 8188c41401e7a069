/*
 * Abstract contract for the bulletin settings view model: callers start a delete or renotify by
 * bulletin id and observe one LiveData that reports which of the two actions succeeded or failed.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class BulletinSettingsViewModel : ViewModel() {

    abstract fun deleteBulletin(bulletinId: Int)
    abstract fun renotifyBulletin(bulletinId: Int)

    abstract val result: LiveData<Result>

    sealed class Result {
        // The nested results are direct subtypes of Result, grouped only by name.
        sealed class Success : Result() {
            object Delete : Result()
            object Renotify : Result()
        }

        sealed class Error : Result() {
            object Delete : Result()
            object Renotify : Result()
        }
    }

}
