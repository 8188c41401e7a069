/*
 * Loads documents from the repository and converts them with Mapper. The outcome becomes a Result
 * on the inherited liveData, and the subscription is handed to track.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.domain.BaseUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Used to fetch all Docs from the repository
 */
class FetchDocsUseCaseImpl @Inject constructor(
    private val repository: DocsRepository,
    private val mapper: Mapper
) : BaseUseCase<FetchDocsUseCase.Result>(), FetchDocsUseCase {

    override fun execute() {
        // subscribeOn moves both the fetch and the mapping onto Schedulers.io(), and observeOn
        // switches back so success and error write liveData on the main thread.
        val disposable = repository.fetchDocs()
            .map(mapper::mapDocuments)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::success,
                ::error
            )

        track(disposable)
    }

    private fun success(documents: List<Document>) {
        liveData.value = FetchDocsUseCase.Result.OnSuccess(documents)
    }

    private fun error(throwable: Throwable) {
        liveData.value = FetchDocsUseCase.Result.OnError
    }
}
