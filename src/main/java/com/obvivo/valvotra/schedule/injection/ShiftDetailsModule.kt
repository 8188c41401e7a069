/*
 * Provides the shift details screen's bindings: the view model from the activity's
 * ViewModelProvider, the activity as Context, use case interfaces mapped to their implementations,
 * and two location service clients. Scoped bindings exist once per component, while both location
 * clients are created anew on each request.
 */
package com.obvivo.valvotra.schedule.injection

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCaseImpl
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class ShiftDetailsModule {

    /**
     * The provider store keeps this instance across configuration changes. The factory only runs
     * when no instance exists yet.
     */
    @Provides
    @PerActivity
    fun provideViewModel(
        activity: ShiftDetailsActivity,
        factory: ShiftDetailsViewModelFactory
    ): ShiftDetailsViewModel =
        ViewModelProviders
            .of(activity, factory)
            .get(ShiftDetailsViewModel::class.java)

    /**
     * Dependencies that need a Context in this graph receive the activity.
     */
    @Provides
    @PerActivity
    fun provideContext(activity: ShiftDetailsActivity): Context = activity

    @Provides
    @PerActivity
    fun provideGetShiftUseCase(useCase: GetShiftUseCaseImpl): GetShiftUseCase = useCase

    @Provides
    @PerActivity
    fun provideGetLastPunchUseCase(timeUseCase: GetLastPunchTimeTimeUseCaseImpl): GetLastPunchTimeUseCase = timeUseCase

    /**
     * This binding is unscoped, so each request creates a new FusedLocationProviderClient bound to
     * this activity.
     */
    @Provides
    fun provideLocationClient(activity: ShiftDetailsActivity): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activity)
    /**
     * The settings client can check whether the device's location settings satisfy a location
     * request. This binding is also unscoped.
     */
    @Provides
    fun provideLocationSettingsClient(activity: ShiftDetailsActivity): SettingsClient =
        LocationServices.getSettingsClient(activity)
}
