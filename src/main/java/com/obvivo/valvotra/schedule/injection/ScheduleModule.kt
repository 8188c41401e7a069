/*
 * Supplies two named streams. One is a subject for broadcasting schedule invalidation and the
 * other is a network connectivity observable. Consumers must request each one with the same @Named
 * string.
 */
package com.obvivo.valvotra.schedule.injection

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.di.PerUserSession

import dagger.Module
import dagger.Provides

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Named

@Module
class ScheduleModule {

    /**
     * PerUserSession scope gives every injector in one session the same PublishSubject. A value
     * emitted in one place reaches all current subscribers, but subscribers that join later miss
     * it.
     */
    @PerUserSession
    @Provides
    @Named("invalidateScheduleSubject")
    fun provideInvalidateScheduleSubject(): Subject<Boolean> = PublishSubject.create()

    /**
     * This binding is unscoped, so each injection builds a new connectivity stream that is
     * subscribed on the io scheduler.
     */
    @Provides
    @Named("connectivityObservable")
    fun provideConnectivityObservable(app: ValvotraApp): Observable<Connectivity> = ReactiveNetwork
        .observeNetworkConnectivity(app)
        .subscribeOn(Schedulers.io())
}
