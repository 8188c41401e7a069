/*
 * Provides the drawer list as paged LiveData built from DrawerDataSourceFactory, plus one
 * CompositeDisposable, and both are scoped per activity.
 */
package com.obvivo.valvotra.dockdrawer.injection

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.model.Drawer
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class DrawerListModule {
    @PerActivity @Provides
    fun provideItemList(factory: DrawerDataSourceFactory)
            : LiveData<PagedList<Drawer>> {
        // Same paging shape as the document list, with 30 per page, 60 on the first load and no
        // placeholders.
        val config : PagedList.Config = PagedList.Config.Builder()
            .setPageSize(30)
            .setInitialLoadSizeHint(60)
            .setEnablePlaceholders(false)
            .build()
        // The LiveData starts loading when observed and builds a fresh PagedList whenever the
        // factory's data source is invalidated.
        return LivePagedListBuilder(factory, config).build()
    }

    @PerActivity @Provides
    fun provideCompositeDisposable() : CompositeDisposable = CompositeDisposable()
}
