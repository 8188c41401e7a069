/*
 * Supplies the paged document list, a shared disposable container and a timestamp formatter to the
 * screen's component, and each is created once per activity scope.
 */
package com.obvivo.valvotra.dockdrawer.injection

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory
import com.obvivo.valvotra.dockdrawer.model.Document
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale

@Module
class DocumentListModule {
    @PerActivity @Provides
    fun provideItemList(factory: DrawerItemDataSourceFactory)
        : LiveData<PagedList<Document>> {
        // Pages hold 30 items and the first load asks for 60, about two pages. Placeholders are
        // off, so the list only counts loaded items.
        val config : PagedList.Config = PagedList.Config.Builder()
            .setPageSize(30)
            .setInitialLoadSizeHint(60)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(factory, config).build()
    }

    @PerActivity @Provides
    fun provideCompositeDisposable() : CompositeDisposable = CompositeDisposable()

    /**
     * Locale.US keeps the AM/PM marker in English whatever the device locale is.
     */
    @PerActivity @Provides
    fun provideDateFormatter() : SimpleDateFormat = SimpleDateFormat("M/d/yy 'at' h:mm a", Locale.US)
}
