/*
 * Provides activity-scoped Dagger bindings for the menu slice: one MutableLiveData per activity
 * component, shared by MenuViewSliceImpl and anything else injecting it, with MenuViewSlice bound
 * to that implementation.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.menu.injection

import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl
import dagger.Module
import dagger.Provides

@Module
class MenuViewSliceModule {
    @Provides
    @PerActivity
    fun provideMenuActionLiveData(): MutableLiveData<MenuViewSlice.Action> {
        return MutableLiveData()
    }

    @Provides
    @PerActivity
    fun provideMenuViewSlice(
        menuViewSlice: MenuViewSliceImpl
    ): MenuViewSlice = menuViewSlice
}
