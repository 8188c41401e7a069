/*
 * Supplies the unscheduled punch screen's dependencies. It binds the punch use case interface to
 * its constructor-injected implementation, obtains the view model from the activity's
 * ViewModelProvider using the injected factory, and creates a location client tied to the
 * activity.
 */
package com.obvivo.valvotra.schedule.injection

import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUsecaseImpl
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModel
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class AddPunchModule {

    @Provides
    @PerActivity
    fun providePerformPunchUseCase(useCase: PerformPunchUsecaseImpl): PerformPunchUseCase = useCase

    /**
     * ViewModelProviders.of keeps the view model in the activity's store, so after a configuration
     * change the same instance comes back. The factory only runs when no instance exists yet.
     */
    @Provides
    @PerActivity
    fun provideViewModel(activity: UnscheduledPunchActivity, factory: UnscheduledPunchViewModelFactory): UnscheduledPunchViewModel =
        ViewModelProviders.of(activity,factory)
            .get(UnscheduledPunchViewModel::class.java)

    /**
     * This binding is unscoped, so every injection point that asks for the client gets a new one.
     */
    @Provides
    fun provideLocationClient(activity: UnscheduledPunchActivity): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
}
