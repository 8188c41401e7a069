/*
 * Maps an attachment content type to the object that builds its upload body. Images get an
 * ImageAttachment, and every other listed type gets a DataAttachment on the same resolver and URI.
 * The class and its method are open, so they can be overridden.
 */
package com.obvivo.valvotra.attachment

import android.content.ContentResolver
import android.net.Uri

import javax.inject.Inject

open class AttachmentRequestFactory @Inject constructor() {
    open fun create(type: AttachmentHandler.ContentType, contentResolver: ContentResolver, uri: Uri): BaseAttachment {
        return when (type) {
            is AttachmentHandler.ContentType.Image -> {
                ImageAttachment(contentResolver, uri)
            }
            is AttachmentHandler.ContentType.Video -> {
                DataAttachment(contentResolver, uri)
            }
            is AttachmentHandler.ContentType.Document -> {
                DataAttachment(contentResolver, uri)
            }
            is AttachmentHandler.ContentType.Text -> {
                DataAttachment(contentResolver, uri)
            }
            is AttachmentHandler.ContentType.Wildcard -> {
                DataAttachment(contentResolver, uri)
            }
        }
    }
}
