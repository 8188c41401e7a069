/*
 * Provides the schedule screen's bindings. Each use case interface is mapped to its Impl class,
 * which Dagger builds by constructor injection. All bindings share the PerActivity scope, so one
 * instance per component serves every injection point. The view model comes from the activity's
 * ViewModelProvider, and the activity is also offered as Context.
 */
package com.obvivo.valvotra.schedule.injection

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCaseImpl
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCaseImpl
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCaseImpl
import com.obvivo.valvotra.schedule.view.ScheduleActivity
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModel
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class ScheduleActivityModule {

    // Use cases
    @Provides
    @PerActivity
    fun provideGetScheduleUseCase(useCase: GetScheduleFromDbUseCaseImpl): GetScheduleFromDbUseCase = useCase

    @Provides
    @PerActivity
    fun provideRefreshScheduleUseCase(fromRemoteUseCase: GetScheduleFromRemoteUseCaseImpl): GetScheduleFromRemoteUseCase = fromRemoteUseCase

    @Provides
    @PerActivity
    fun provideClearScheduleUseCase(useCase: ClearScheduleUseCaseImpl): ClearScheduleUseCase = useCase

    /**
     * The provider store keeps this view model across configuration changes. The PerActivity scope
     * only caches the reference inside one component.
     */
    @Provides
    @PerActivity
    fun provideViewModel(activity: ScheduleActivity, factory: ScheduleViewModelFactory): ScheduleViewModel =
        ViewModelProviders.of(activity, factory)
            .get(ScheduleViewModel::class.java)

    /**
     * Anything here that needs a Context receives the activity itself, not the application.
     */
    @Provides
    @PerActivity
    fun provideContext(activity: ScheduleActivity): Context = activity

    /**
     * ShiftDetailsModule declares the same binding. Each component therefore holds its own
     * instance.
     */
    @Provides
    @PerActivity
    fun provideGetLastPunchUseCase(timeUseCase: GetLastPunchTimeTimeUseCaseImpl): GetLastPunchTimeUseCase = timeUseCase
}
