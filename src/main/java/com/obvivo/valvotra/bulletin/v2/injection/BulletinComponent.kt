/*
 * Dagger subcomponent that assembles the bulletin screen's fragment-scoped graph from the bulletin
 * module and three view-slice modules, then injects it into a BulletinFragment.
 */
package com.obvivo.valvotra.bulletin.v2.injection

import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection.SwipeDeckViewSliceModule
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection.TabViewSliceModule
import com.obvivo.valvotra.di.PerFragment
import dagger.BindsInstance
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [BulletinModule::class, TabViewSliceModule::class, BulletinListViewSliceModule::class, SwipeDeckViewSliceModule::class])
interface BulletinComponent {

    fun inject(fragment: BulletinFragment)

    @Subcomponent.Builder
    interface Builder {
        // Binds the given fragment into the graph, which BulletinModule needs to provide the view
        // model and Context, so this must be called before build().
        @BindsInstance
        fun fragment(fragment: BulletinFragment): Builder
        fun build(): BulletinComponent
    }
}
