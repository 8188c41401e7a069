/*
 * Loads the drawers for a company from the repository, maps the DTOs with Mapper.mapDrawers, and
 * delivers either OnSuccess with the mapped list or OnError to the inherited liveData on the main
 * thread.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.dockdrawer.repository.DrawerRepository
import com.obvivo.valvotra.domain.BaseUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Fetch the list of drawers and publish them as a result
 *
 */
class FetchDrawersUseCaseImpl @Inject constructor(private val repository: DrawerRepository, private val mapper: Mapper) :
    BaseUseCase<FetchDrawersUseCase.Result>(), FetchDrawersUseCase {

    override fun execute(companyId: Int?) {
        // companyId is passed through unchanged, null included; the mapping sits inside the chain,
        // so an exception thrown while mapping reaches the error handler just like a failed fetch.
        val disposable = repository.fetchDrawers(companyId)
            .map(mapper::mapDrawers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ documents ->
                success(documents)
            }, ::error)
        track(disposable)
    }

    private fun success(documents: List<Drawer>) {
        liveData.value = FetchDrawersUseCase.Result.OnSuccess(documents)
    }

    /**
     * The throwable is discarded, so observers only receive the fixed OnError object, with no
     * cause attached.
     */
    private fun error(throwable: Throwable) {
        liveData.value = FetchDrawersUseCase.Result.OnError
    }
}
