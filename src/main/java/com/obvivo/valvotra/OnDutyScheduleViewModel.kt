/*
 * Holds the chosen on-duty minutes and sends them to the API when schedule is called, reporting
 * success through a subject the activity observes.
 */
package com.obvivo.valvotra

import androidx.lifecycle.ViewModel

import com.obvivo.valvotra.api.OnDutyRequest
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class OnDutyScheduleViewModel(
    private val obvivoApiInterface: ObvivoApiInterface,
    val userSession: UserSession
) :
    ViewModel() {

    val enterAppObservable: PublishSubject<Boolean> = PublishSubject.create()

    private var scheduleDisposable: Disposable? = null

    var minutesToSchedule: Int = 0

    override fun onCleared() {
        super.onCleared()
        scheduleDisposable?.dispose()
    }

    fun schedule() {
        // Disposing the previous request first leaves only the latest one in flight when Done is
        // tapped repeatedly.
        scheduleDisposable?.dispose()
        scheduleDisposable = obvivoApiInterface.setOnDuty(OnDutyRequest(minutesToSchedule))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { response -> response.isSuccessful }
            .subscribe(
            { enterAppObservable.onNext(true) },
            { throwable -> throwable.printStackTrace() })
    }

}
