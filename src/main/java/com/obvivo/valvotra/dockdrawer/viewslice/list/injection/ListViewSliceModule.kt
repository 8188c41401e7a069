package com.obvivo.valvotra.dockdrawer.viewslice.list.injection

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSliceImpl
import com.obvivo.valvotra.dockdrawer.viewslice.list.adapter.DocumentAdapter
import com.obvivo.valvotra.dockdrawer.viewslice.list.adapter.DocumentAdapterImpl
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapter
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapterImpl

import dagger.Module
import dagger.Provides

@Module
class ListViewSliceModule {

    @PerActivity
    @Provides
    fun provideListViewSlice(listViewSlice: ListViewSliceImpl): ListViewSlice {
        return listViewSlice
    }

    /**
     * Per-activity scope makes the slice and every view holder share this single instance, so
     * document clicks reach whoever observes action.
     */
    @PerActivity
    @Provides
    fun provideListActionLiveData(): MutableLiveData<ListViewSlice.Action> {
        return MutableLiveData()
    }

    @PerActivity
    @Provides
    fun providePagedDocumentAdapter(adapter: PagedDocumentAdapterImpl): PagedDocumentAdapter {
        return adapter
    }

    @PerActivity
    @Provides
    fun provideDocumentAdapter(adapter: DocumentAdapterImpl): DocumentAdapter {
        return adapter
    }

    /**
     * A LinearLayoutManager can serve only one RecyclerView, and this one goes to the documents
     * list.
     */
    @PerActivity
    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }
}
