/*
 * Contract for attachments that build an OkHttp request body; preview sizes default to null.
 */
package com.obvivo.valvotra.attachment

import java.io.IOException

import okhttp3.RequestBody

interface BaseAttachment {
    @Throws(IOException::class)
    fun buildRequest() : RequestBody

    val previewWidth: Int?
        get() = null

    val previewHeight: Int?
        get() = null
}
