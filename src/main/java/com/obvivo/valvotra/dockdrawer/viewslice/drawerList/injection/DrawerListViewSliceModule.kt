/*
 * Dagger bindings for the drawer list: the interfaces map to their implementations and the layout
 * manager is built from the injected context, all in @PerActivity scope.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSliceImpl
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapter
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapterImpl

import dagger.Module
import dagger.Provides

@Module
class DrawerListViewSliceModule {

    @PerActivity
    @Provides
    fun provideDrawerListViewSlice(listViewSlice: DrawerListViewSliceImpl) : DrawerListViewSlice {
        return listViewSlice
    }

    /**
     * The slice and the adapter both inject this type, so within one scope they share this
     * instance and row clicks show up on the slice's action.
     */
    @PerActivity
    @Provides
    fun provideListActionLiveData(): MutableLiveData<DrawerListViewSlice.Action> {
        return MutableLiveData()
    }

    @PerActivity
    @Provides
    fun provideDrawerAdapter(adapter: DrawerAdapterImpl): DrawerAdapter {
        return adapter
    }

    @PerActivity
    @Provides
    fun provideLayoutManager(context: Context) : LinearLayoutManager {
        return LinearLayoutManager(context)
    }
}
