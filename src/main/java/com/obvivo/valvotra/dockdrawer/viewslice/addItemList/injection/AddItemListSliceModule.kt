/*
 * Dagger bindings for the add-item list, each scoped per activity. Because of that scope, the
 * slice, its adapter and all view holders share one action LiveData, and the slice gets one layout
 * manager.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSliceImpl
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapter
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapterImpl

import dagger.Module
import dagger.Provides

@Module
class AddItemListSliceModule {

    @PerActivity
    @Provides
    fun provideDrawerListViewSlice(listViewSlice: AddItemListSliceImpl): AddItemListSlice =
        listViewSlice

    @PerActivity
    @Provides
    fun provideListActionLiveData(): MutableLiveData<AddItemListSlice.Action> = MutableLiveData()

    @PerActivity
    @Provides
    fun provideDrawerAdapter(adapter: AddItemAdapterImpl): AddItemAdapter = adapter

    @PerActivity
    @Provides
    fun provideLayoutManager(context: Context) = LinearLayoutManager(context)

}
