/*
 * Streams a content URI as an OkHttp request body. The type and length are reported as given, and
 * each writeTo call opens a fresh stream from the resolver and copies all of it into the sink.
 */
package com.obvivo.valvotra.attachment

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

internal class InputStreamRequestBody(
    private val contentType: MediaType,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val contentLength: Long = -1
) : RequestBody() {
    /**
     * The default of -1 tells OkHttp the length is unknown.
     */
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // If the resolver returns null, nothing is written and no error is raised.
        contentResolver.openInputStream(uri)?.let { input ->
            Okio.source(input)?.use { source ->
                sink.writeAll(source)
            }
        }
    }
}
