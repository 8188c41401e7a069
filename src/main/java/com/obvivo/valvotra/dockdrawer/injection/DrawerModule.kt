/*
 * Supplies DrawerActivity's graph: the view model taken from the activity's ViewModelStore, the
 * activity as Context, and the binding of DrawerDataSourceFactory to its Impl, which
 * DrawerListModule needs to build the paged drawer list. The included view-slice, state, menu,
 * settings and list modules join this one in the same @PerActivity component.
 */
package com.obvivo.valvotra.dockdrawer.injection

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactoryImpl
import com.obvivo.valvotra.dockdrawer.view.DrawerActivity
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModel
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModelFactory
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule
import com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule
import dagger.Module
import dagger.Provides

/**
 * Dagger module that handles the construction of the view model and injection of
 * dependencies for other component classes.
 */
@Module(
    includes = [
        DrawerListViewSliceModule::class,
        StateViewSliceModule::class,
        MenuViewSliceModule::class,
        DrawerListModule::class,
        SettingsViewSliceModule::class
    ])
class DrawerModule {
    /**
     * The activity here is the DrawerActivity bound by DrawerComponent's builder. A recreated
     * activity gets the retained view model back, and the factory only runs when none exists.
     */
    @PerActivity @Provides
    fun provideDrawerViewModel(activity: DrawerActivity, factory: DrawerViewModelFactory)
            : DrawerViewModel =
            ViewModelProviders.of(activity, factory).get(DrawerViewModel::class.java)

    @PerActivity @Provides
    fun provideContext(activity: DrawerActivity) : Context = activity

    @PerActivity @Provides
    fun provideDrawerDataSourceFactory(factory: DrawerDataSourceFactoryImpl): DrawerDataSourceFactory = factory
}
