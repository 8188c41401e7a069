package com.obvivo.valvotra.dockdrawer.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.view.DrawerActivity
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Component for initializing [DrawerActivity] and its subordinates such as the view
 * model factory and use cases.
 */
@PerActivity
@Subcomponent(modules = [DrawerModule::class])
interface DrawerComponent {
    fun inject(activity: DrawerActivity)

    @Subcomponent.Builder
    interface Builder {
        // This binds the concrete DrawerActivity rather than AppCompatActivity, so DrawerModule's
        // providers request DrawerActivity directly.
        @BindsInstance fun activity(activity: DrawerActivity) : Builder
        fun build() : DrawerComponent
    }
}
