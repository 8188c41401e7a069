/*
 * Creates a DrawerDataSourceImpl for each invalidation and passes it the document id bound as
 * hasAttachment, the canEdit flag and the current search. Each new source is posted to liveData
 * for observers. All sources share the injected CompositeDisposable, which cleanUp disposes.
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
import javax.inject.Named

@PerActivity
class SaveDrawerDataSourceFactoryImpl @Inject constructor(
    private val obvivoApiInterface: ObvivoApiInterface,
    private val mapper: Mapper,
    private val pattern: Pattern,
    private val compositeDisposable: CompositeDisposable,

    @Named("canEdit") override val canEdit: Boolean,
    @Named("documentId") override val hasAttachment: Int
) : DrawerDataSourceFactory() {

    override fun create(): DataSource<String, Drawer> {
        val source = DrawerDataSourceImpl(
            obvivoApiInterface, this, mapper,
            compositeDisposable, pattern, hasAttachment, canEdit, search
        )
        // postValue delivers the new source to observers asynchronously, which also works when
        // create runs off the main thread.
        liveData.postValue(source)

        return source
    }

    override fun cleanUp() {
        // This ends the pending requests of every source from this factory, and any subscription
        // added afterwards is disposed at once.
        compositeDisposable.dispose()
    }
}
