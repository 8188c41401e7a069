/*
 * Creates a new DrawerItemDataSource each time the paged list is invalidated, using the current
 * sort and search values. Each new source is published through liveData, so observers always reach
 * the latest one. Every source shares one CompositeDisposable, and cleanUp disposes it.
 */
package com.obvivo.valvotra.dockdrawer.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.domain.Mapper
import com.obvivo.valvotra.dockdrawer.model.Document

import io.reactivex.disposables.CompositeDisposable

import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Named

@PerActivity
class DrawerItemDataSourceFactory @Inject constructor(
    private val obvivoApiInterface: ObvivoApiInterface,
    private val mapper: Mapper,
    private val pattern: Pattern,
    private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    @Named("drawerId") private val drawerId: Int
) : DataSource.Factory<String, Document>() {

    val liveData = MutableLiveData<DrawerItemDataSource>()

    /**
     * Changes to sort or search take effect only in the next source that create builds, not in the
     * current one.
     */
    var sort: Sort = Sort.Date
    var search: String? = null

    override fun create(): DataSource<String, Document> {
        // A drawerId of zero or below becomes null, so for example 0 loads items without a drawer
        // filter.
        val source = DrawerItemDataSource(
            obvivoApiInterface, mapper, compositeDisposable, pattern,
            sort.type, search, drawerId.takeIf { it > 0 }
        )

        // postValue is used because create can run off the main thread, and the value reaches
        // observers asynchronously.
        liveData.postValue(source)

        return source
    }

    fun cleanUp() {
        // Call this last, because RxJava disposes anything added to a disposed CompositeDisposable
        // straight away.
        compositeDisposable.dispose()
    }

    /**
     * type is the sort string sent to the API, for example Date sends "created".
     */
    sealed class Sort(val type: String) {

        object Title : Sort("title")
        object Type : Sort("type")
        object Date : Sort("created")
    }
}
