/*
 * Holds the Dagger bindings for the company list slice: the interfaces map to their
 * implementations, and the action LiveData, adapter and layout manager get one instance per
 * activity scope.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSliceImpl
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapter
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapterImpl

import dagger.Module
import dagger.Provides

@Module
class CompanyListViewSliceModule {

    @Provides
    fun provideViewSlice(viewSlice: CompanyListViewSliceImpl): CompanyListViewSlice {
        return viewSlice
    }

    /**
     * Sharing one instance per activity lets the slice, the adapter and every view holder use the
     * same action stream.
     */
    @Provides
    @PerActivity
    fun provideListActionLiveData(): MutableLiveData<CompanyListViewSlice.Action> {
        return MutableLiveData()
    }

    @PerActivity
    @Provides
    fun provideAdapter(adapter: CompanyAdapterImpl): CompanyAdapter {
        return adapter
    }


    /**
     * Scoped per activity, because a layout manager can serve only one RecyclerView at a time.
     */
    @Provides
    @PerActivity
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

}
