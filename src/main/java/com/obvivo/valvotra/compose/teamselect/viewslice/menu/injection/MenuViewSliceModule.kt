/*
 * Dagger module that exposes MenuViewSliceImpl as MenuViewSlice and supplies the action LiveData
 * it posts to, both scoped per activity so that one slice and one stream serve the activity.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSliceImpl
import com.obvivo.valvotra.di.PerActivity

import dagger.Module
import dagger.Provides

@Module
class MenuViewSliceModule {

    @PerActivity
    @Provides
    fun provideMenuViewSlice(menuViewSlice: MenuViewSliceImpl): MenuViewSlice = menuViewSlice

    @PerActivity
    @Provides
    fun provideMenuActionLiveData(): MutableLiveData<MenuViewSlice.Action> = MutableLiveData()

}
