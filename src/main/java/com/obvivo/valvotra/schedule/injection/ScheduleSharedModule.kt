/*
 * Shares the PerformPunchUseCase binding between the schedule and shift details subcomponents,
 * which both list this module. The implementation is cached once per activity component.
 */
package com.obvivo.valvotra.schedule.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUsecaseImpl

import dagger.Module
import dagger.Provides

@Module
class ScheduleSharedModule {

    @Provides
    @PerActivity
    fun providePerformPunchUseCase(useCase: PerformPunchUsecaseImpl): PerformPunchUseCase = useCase

}
