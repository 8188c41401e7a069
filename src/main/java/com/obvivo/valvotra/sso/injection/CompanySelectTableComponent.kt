/*
 * Dagger subcomponent that injects CompanySelectTableActivity. It combines its own module with the
 * company list, company search and state view slice modules, so all their bindings share one
 * per-activity scope.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection.CompanyListViewSliceModule
import com.obvivo.valvotra.sso.viewslice.companySearch.injection.CompanySearchViewSliceModule
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        CompanySelectTableModule::class,
        CompanyListViewSliceModule::class,
        CompanySearchViewSliceModule::class,
        StateViewSliceModule::class
    ]
)
interface CompanySelectTableComponent {

    fun inject(activity: CompanySelectTableActivity)

    @Subcomponent.Builder
    interface Builder {
        // The bound activity is what every listed module receives as CompanySelectTableActivity,
        // and build() fails if it was never set.
        @BindsInstance
        fun activity(activity: CompanySelectTableActivity): Builder
        fun build(): CompanySelectTableComponent
    }
}
