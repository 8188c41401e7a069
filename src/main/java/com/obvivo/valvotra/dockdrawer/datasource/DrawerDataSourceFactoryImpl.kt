/*
 * Creates DrawerDataSourceImpl instances for paged drawer lists and posts each new source to
 * liveData. Each source gets this factory, so its pages fill the shared cache and next key.
 */
package com.obvivo.valvotra.dockdrawer.datasource

import androidx.paging.DataSource
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.domain.Mapper
import com.obvivo.valvotra.dockdrawer.model.Drawer
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import javax.inject.Inject

@PerActivity
class DrawerDataSourceFactoryImpl @Inject constructor(private val obvivoApiInterface: ObvivoApiInterface,
                                                      private val mapper: Mapper,
                                                      private val pattern: Pattern,
                                                      private val compositeDisposable: CompositeDisposable)
    : DrawerDataSourceFactory() {

    override fun create(): DataSource<String, Drawer> {
        // Filters are read when the source is created, so changing them affects only sources
        // created later, for example after an invalidate.
        val dataSource = DrawerDataSourceImpl(obvivoApiInterface, this, mapper, compositeDisposable, pattern,
                hasAttachment, canEdit, search)
        liveData.postValue(dataSource)
        return dataSource
    }

    override fun cleanUp() {
        // Disposing cancels in-flight loads, and anything added to the disposed container later is
        // disposed at once.
        compositeDisposable.dispose()
    }

}
