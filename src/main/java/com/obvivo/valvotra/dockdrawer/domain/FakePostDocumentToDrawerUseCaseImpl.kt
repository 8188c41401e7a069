package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.model.AttachStatus
import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.domain.BaseUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Fake use case that is used to add a document to a drawer.
 * - It "Pretends" to send an add request to backend, but will add document to drawer in cache for presentation purposes.
 */
@PerActivity
class FakePostDocumentToDrawerUseCaseImpl @Inject constructor(
    private val factory: DrawerDataSourceFactory
) : BaseUseCase<PostDocumentToDrawerUseCase.Result>(),
    PostDocumentToDrawerUseCase {

    /**
     * docTitle and itemId are not read; only drawer.id selects the cached entry to update.
     */
    override fun execute(docTitle: String?, itemId: Int, drawer: Drawer) {
        // Both copies are taken from the cache entry before it is replaced, so they differ only in
        // attachStatus.
        val newDrawerIsLoading = factory.cache[drawer.id].copy(
            hasItem = AttachStatus.PostingItem
        )
        val newDrawer = factory.cache[drawer.id].copy(
            hasItem = AttachStatus.HasItem
        )

        // The loading state is stored and published first so PostingItem is visible during the
        // two-second delay.
        factory.cache[drawer.id] = newDrawerIsLoading
        liveData.value = PostDocumentToDrawerUseCase.Result.OnLoading(newDrawerIsLoading)
        // After a simulated delay, the posted drawer is stored in the cache
        Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                factory.cache[drawer.id] = newDrawer
                liveData.value = PostDocumentToDrawerUseCase.Result.OnSuccess(newDrawer)
            }
    }
}
