/*
 * Declares the per-activity Dagger subcomponent that injects DrawerItemActivity from
 * DocDrawerModule's bindings. Its builder must receive the activity, bound as AppCompatActivity,
 * and an Int qualified as @Named("drawerId") before build(), and Dagger's generated build()
 * rejects a missing instance.
 */
package com.obvivo.valvotra.dockdrawer.injection

import androidx.appcompat.app.AppCompatActivity
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

/**
 * Component for initializing [DrawerItemActivity] and its dependencies.
 */
@PerActivity
@Subcomponent(modules = [DocDrawerModule::class])
interface DocDrawerComponent {
    fun inject(activity: DrawerItemActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance fun activity(activity: AppCompatActivity): Builder
        @BindsInstance fun drawerId(@Named("drawerId") drawerId: Int): Builder
        fun build(): DocDrawerComponent
    }
}
