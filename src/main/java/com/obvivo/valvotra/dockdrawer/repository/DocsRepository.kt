package com.obvivo.valvotra.dockdrawer.repository

import android.content.Context
import com.obvivo.valvotra.api.DocumentDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A Repository interface to hide the implementation of how [DocumentDto]s are
 * best retrieved, posted or modified.
 */
interface DocsRepository {

    /**
     * Fetches a list of all documents for a given user.
     *
     * @return [List] with [DocumentDto]
     * @throws RuntimeException if data cannot be retrieved.
     */
    fun fetchDocs(): Single<List<DocumentDto>>

    /**
     * Holds how a [DocumentDto] should be posted in a [DrawerDto] as a new entry.
     *
     * @param docTitle The new title for the [DocumentDto].
     * @param drawerId The id of the target [DrawerDto].
     * @param attachmentId The attachment id as reference the [DocumentDto] links to.
     *
     * @throws RuntimeException if posting cannot be executed.
     */
    fun postDocToDrawer(docTitle: String?, drawerId: Int, attachmentId: Int): Completable


    /**
     * Holds the description on how an existing document can be deleted.
     *
     * @param docId The target documentId
     *
     * @throws RuntimeException if document couldn't be deleted.
     * @return the Completable if successful
     */
    fun deleteDoc(docId: Int): Completable

    /**
     * Renaming a [DocumentDto]'s title.
     *
     * @param docId The target documentId
     * @param title the new [DocumentDto]'s title
     *
     * @throws RuntimeException if renaming didn't work.
     * @return A [Completable] that only sends [OnError] or [onComplete]
     */
    fun renameDoc(docId: Int, title: String): Completable

    /**
     * Download an attachment related to the [DocumentDto].
     *
     * @param context The activity [Context]
     * @param attachmentUrl The full download url.
     *
     * @return A [Completable] that only sends [OnError] or [onComplete]
     */
    fun downloadDoc(context: Context, attachmentUrl: String): Completable
}
