/*
 * Declares a BaseAttachment that keeps a content resolver and a URI for building its request body.
 */
package com.obvivo.valvotra.attachment

import android.content.ContentResolver
import android.net.Uri
import okhttp3.RequestBody

internal class PdfAttachment(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) : BaseAttachment {
    override fun buildRequest(): RequestBody {
        TODO("not implemented")
    }
}
