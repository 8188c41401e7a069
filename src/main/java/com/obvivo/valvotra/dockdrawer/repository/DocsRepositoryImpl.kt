/*
 * Delegates each document operation to the injected API interface, or to the attachment handler
 * for downloads, and subscribes every call on the io scheduler. Add, delete, rename and download
 * also deliver their result on the Android main thread. The class keeps no state beyond its two
 * collaborators.
 */
package com.obvivo.valvotra.dockdrawer.repository

import android.content.Context
import com.obvivo.valvotra.api.DocumentDto
import com.obvivo.valvotra.attachment.AttachmentHandler
import com.obvivo.valvotra.connection.ObvivoApiInterface
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The default implementation for a [DocsRepository] to retrieve, post or modify documents.
 */
class DocsRepositoryImpl @Inject constructor(
    private val obvivoApiInterface: ObvivoApiInterface,
    private val attachmentHandler: AttachmentHandler
) : DocsRepository {

    override fun fetchDocs(): Single<List<DocumentDto>> {
        // The first argument is the fixed value 1 and the other filters are null. No observeOn is
        // applied here, so unlike the other methods the list is not moved to the main thread.
        return obvivoApiInterface.getDrawerItems(1, null, null, null).subscribeOn(Schedulers.io()).flatMap {
            // A non-successful HTTP response becomes an empty list instead of an error, so a
            // caller sees a failed fetch the same way as no documents.
            if (!it.isSuccessful) Single.just(listOf())
            else Single.just(it.body())
        }
    }

    override fun postDocToDrawer(
        docTitle: String?,
        drawerId: Int,
        attachmentId: Int
    ): Completable {
        return obvivoApiInterface.addAttachmentToDrawer(docTitle, drawerId, attachmentId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteDoc(docId: Int): Completable {
        return obvivoApiInterface.deleteDocumentFromDrawer(docId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun renameDoc(docId: Int, title: String): Completable {
        return obvivoApiInterface.renameDocument(docId, title)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun downloadDoc(context: Context, attachmentUrl: String): Completable {
        // ignoreElement discards the downloaded result and keeps only completion or error.
        return attachmentHandler.downloadAttachment(context, attachmentUrl)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }
}
