/*
 * Builds an OkHttp upload body for a content or file URI after finding its MIME type and byte
 * length. The type comes from MimeTypeUtil and is parsed by MediaType.parse. The length comes from
 * the provider's size column or from the file's length. Both must be known before
 * InputStreamRequestBody is created, so each failure is thrown as an exception from buildRequest.
 */
package com.obvivo.valvotra.attachment

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

import androidx.core.net.toFile

import gun0912.tedbottompicker.util.MimeTypeUtil

import java.io.IOException

import mu.KotlinLogging

import okhttp3.MediaType
import okhttp3.RequestBody

class DataAttachment(private val contentResolver: ContentResolver, private val uri: Uri) : BaseAttachment {

    companion object {
        private const val TAG = "DataAttachment"
        private val logger = KotlinLogging.logger(TAG)
    }

    @Throws(IOException::class)
    override fun buildRequest(): RequestBody {
        // A null MIME string and one that MediaType.parse rejects both end as null and abort here.
        val contentType = MimeTypeUtil.getMimeType(contentResolver, uri)?.let { MediaType.parse(it) }

        if (contentType == null) {
            throw Exception("URI has bad mime type")
        }

        try {
            val length = when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> {
                    val cursor = contentResolver.query(uri, null, null, null, null)
                        ?: throw Exception("Can't get file size from URI")

                    cursor.use {
                        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                        // -1 marks an unknown size: there is no size column, the cursor is empty,
                        // or the size is null.
                        if (sizeIndex < 0 || !it.moveToFirst() || it.isNull(sizeIndex)) -1L else it.getLong(sizeIndex)
                    }
                }
                ContentResolver.SCHEME_FILE -> {
                    val file = uri.toFile()
                    file.length()
                }
                else -> {
                    throw Exception("Unrecognized URI scheme")
                }
            }

            // Catches the -1 marker from the content branch before it is used as the body length.
            if (length < 0) {
                logger.error { "Couldn't get size for $uri" }
                throw Exception("Invalid file size from URI")
            }

            return InputStreamRequestBody(contentType, contentResolver, uri, length)
        } catch (e: OutOfMemoryError) {
            logger.info { "Can't allocate memory to upload video" }
            throw e;
        }
    }
}
