/*
 * Posts a document into a drawer and keeps the drawer cache of DrawerDataSourceFactory in step:
 * the cached entry is marked PostingItem, then HasItem or PostItemFailed when the repository call
 * ends, and each change is published to liveData.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.model.AttachStatus
import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.domain.BaseUseCase
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PostDocumentToDrawerUseCaseImpl @Inject constructor(
    private val repository: DocsRepository,
    private val factory: DrawerDataSourceFactory
) :
    BaseUseCase<PostDocumentToDrawerUseCase.Result>(), PostDocumentToDrawerUseCase {

    override fun execute(docTitle: String?, itemId: Int, drawer: Drawer) {
        // Runs synchronously before the request is subscribed, so the loading state is set and
        // published before any success or failure.
        setLoading(drawer)

        val disposable = repository.postDocToDrawer(docTitle, drawer.id, itemId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                success(drawer)
            }, {
                failure(drawer)
            })
        track(disposable)
    }

    private fun setLoading(drawer: Drawer) {
        val index = factory.cache.indexOfFirst { drawer.id == it.id }
        // A drawer missing from the cache is left untouched and gets no OnLoading; success and
        // failure make the same check, so such a drawer gets no result at all.
        if (index < 0) return
        val newDrawer = drawer.copy(hasItem = AttachStatus.PostingItem)
        factory.cache[index] = newDrawer

        liveData.value = PostDocumentToDrawerUseCase.Result.OnLoading(newDrawer)
    }

    private fun success(drawer: Drawer) {
        val index = factory.cache.indexOfFirst { drawer.id == it.id }
        if (index < 0) return
        // The copy is built from the drawer passed to execute rather than the cached entry, so
        // other cached fields are replaced by that drawer's values.
        val newDrawer = drawer.copy(hasItem = AttachStatus.HasItem)
        factory.cache[index] = newDrawer

        liveData.value = PostDocumentToDrawerUseCase.Result.OnSuccess(newDrawer)
    }

    private fun failure(drawer: Drawer) {
        val index = factory.cache.indexOfFirst { drawer.id == it.id }
        if (index < 0) return
        val newDrawer = drawer.copy(hasItem = AttachStatus.PostItemFailed)
        factory.cache[index] = newDrawer

        liveData.value = PostDocumentToDrawerUseCase.Result.OnError
    }

    private fun error(throwable: Throwable) {
        liveData.value = PostDocumentToDrawerUseCase.Result.OnError
    }
}
