/*
 * Uploads local or remote files as attachments and saves remote files into the device's Downloads
 * folder. An upload reads the MIME type, maps it to a ContentType, and has the injected factory
 * build a request body. It then registers the attachment with the API and PUTs the same body to
 * the signed upload URL from that reply. Remote URIs are downloaded first, and the local file URI
 * is fed back into the upload path.
 */
package com.obvivo.valvotra.attachment

import android.Manifest
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.URLUtil
import com.obvivo.valvotra.api.Attachment
import com.obvivo.valvotra.api.S3ApiInterface
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerUserSession
import com.tedpark.tedpermission.rx2.TedRx2Permission
import gun0912.tedbottompicker.util.MimeTypeUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

@PerUserSession
class AttachmentHandler @Inject constructor(
    private val apiInterface: ObvivoApiInterface,
    private val s3ApiInterface: S3ApiInterface,
    private val attachmentRequestFactory: AttachmentRequestFactory
) {

    /**
     * Splits a MIME type into the top-level type and subtype sent when the attachment is
     * registered.
     */
    sealed class ContentType(val type: String, open val subType: String) {
        companion object {
            /**
             * Picks a subclass by the part before the slash, e.g. "image/png" gives Image("png");
             * a first part such as "audio" gives Wildcard, with "*" for both parts.
             */
            fun create(mimeType: String) = mimeType.split("/").apply {
                if (isEmpty()) throw IllegalArgumentException()
            }.let { split ->
                when(split[0]) {
                    "image" -> Image(split[1])
                    "video" -> Video(split[1])
                    "text" -> Text(split[1])
                    "application" -> Document(split[1])
                    else -> Wildcard()
                }
            }
        }

        class Image(override val subType: String): ContentType("image", subType)
        class Video(override val subType: String): ContentType("video", subType)
        class Text(override val subType: String): ContentType("text", subType)
        class Document(override val subType: String): ContentType("application", subType)
        class Wildcard: ContentType("*", "*")
    }

    /**
     * File and content URIs can be read through the content resolver directly. Anything else is
     * fetched first, and the returned file URI is parsed back into a Uri.
     */
    fun uploadAttachment(context: Context, uri: Uri): Single<Response<Attachment>> {
        // Remote files are downloaded first, then uploaded from the local copy
        return if (URLUtil.isFileUrl(uri.toString()) || URLUtil.isContentUrl(uri.toString()))
            uploadAttachmentInternal(context, uri)
        else
            downloadAttachment(context, uri.toString())
                    .flatMap { uploadAttachmentInternal(context, Uri.parse(it)) }
    }

    /**
     * Failures found before any network work come back as failed Singles rather than thrown
     * exceptions. These are a missing MIME type or a type string that cannot be mapped. The body
     * is built on the IO scheduler, and the S3 upload starts only after the API answers with an
     * attachment.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun uploadAttachmentInternal(context: Context, uri: Uri): Single<Response<Attachment>> {
        val mimeType = MimeTypeUtil.getMimeType(context, uri)
                ?: return Single.error(IllegalArgumentException("Can't get mime type for URI"))
        val type = try {
            ContentType.create(mimeType)
        } catch (e: IllegalArgumentException) {
            return Single.error(e)
        }
        val contentResolver = context.contentResolver

        val att = attachmentRequestFactory.create(type, contentResolver, uri)

        return Observable.just(att)
            .subscribeOn(Schedulers.io())
            .map {
                try {
                    att.buildRequest()
                } catch (e: OutOfMemoryError) {
                    // Rethrown as a plain exception so it reaches the error path
                    throw Exception("Out of memory")
                }
            }
            .flatMap({ body ->
                val contentLength = body.contentLength().toInt()
                // For images, the preview size is recomputed from a fresh stream of the source,
                // with missing sizes passed as 0. Other types send their preview width and height
                // as they are, possibly null.
                val previewDimensions = if (att is ImageAttachment) ImageAttachment.getRotatedAndScaledDimensions(
                        context.contentResolver.openInputStream(uri),
                        att.previewWidth ?: 0,
                        att.previewHeight ?: 0
                    )
                    else att.previewWidth to att.previewHeight
                // The flatMap's second lambda pairs this response with the body, so the same body
                // can go to S3 next.
                apiInterface.postAttachment(
                        contentLength,
                        type.type,
                        type.subType,
                        previewDimensions.first,
                        previewDimensions.second)
                        .toObservable()
            }, { body, response ->
                body to response
            })
            .flatMapSingle { (body, response) ->
                val attachment = response.body()
                // Both a success status and a parsed body are needed, because the signed upload
                // URL comes from that body.
                if (response.isSuccessful && attachment != null)
                    s3ApiInterface.putAttachmentToS3(attachment.getSignedUploadUrl(), body)
                            .map {
                                if (!it.isSuccessful) throw Exception("S3 rejected upload")
                                // After a successful PUT, the API's response is emitted rather
                                // than the S3 one, so callers get the registered Attachment.
                                response
                            }
                else Single.error(Exception("Lasso rejected attachment"))
            }
            .doOnError { }
            .firstOrError()
    }

    // Downloads a remote file into the public Downloads folder and emits its local URI
    fun downloadAttachment(context: Context, fileUrl: String): Single<String?> {
        // The storage permission is requested first. The download follows once a permission result
        // is emitted, and runs on the IO scheduler.
        return TedRx2Permission.with(context)
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request()
            .map { it.isGranted }
            .observeOn(Schedulers.io())
            .flatMap { _ -> s3ApiInterface.downloadFile(fileUrl) }
            .map { response ->
                when {
                    // Other status codes end the Single with an IOException that carries the code.
                    response.isSuccessful && response.body() != null -> writeResponseBodyToDisk(
                        context,
                        response.body()!!,
                        fileUrl
                    )
                    else -> throw IOException("Download failed with status ${response.code()}")
                }
            }
            .doOnError { e -> e.printStackTrace() }
    }

    private fun writeResponseBodyToDisk(context: Context, body: ResponseBody, fileUrl: String): String? {
        // Any IOException reaches the caller, so a failed download is an error rather than a URI.
        val filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!filesDir!!.exists()) {
            filesDir.mkdirs()
        }
        // The name is the URL-encoded last path segment, e.g. "my file.pdf" becomes "my+file.pdf".
        // An existing file with that name is overwritten by the FileOutputStream.
        val filePath = URLEncoder.encode(Uri.parse(fileUrl).lastPathSegment, "UTF-8")
        val file = File(filesDir.toString() + File.separator + filePath)
        if (!file.exists()) {
            file.createNewFile()
        }

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val fileReader = ByteArray(4096)

            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while (true) {
                val read = inputStream!!.read(fileReader)

                if (read == -1) {
                    break
                }
                outputStream!!.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
            }

            outputStream.flush()
            // Scan the file so it appears when user looks at Gallery
            scanFileToGallery(context,file.path)

            // The "file:" URI string is what uploadAttachment later treats as a file URL.
            return file.toURI().toString()
        } finally {
            // Runs whether the copy finished or threw. A failure to close is only logged and does
            // not replace the returned URI.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Failed to close download streams", e)
            }
        }
    }

    private fun scanFileToGallery(context: Context, filePath: String){
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null,
            object : MediaScannerConnection.MediaScannerConnectionClient {
                override fun onScanCompleted(path: String, uri: Uri) {
                    Log.i(TAG, "Media Scan Complete")
                }

                override fun onMediaScannerConnected() {}
            })
    }

    companion object {
        private const val TAG = "AttachmentHandler"

        private const val MAX_UPLOAD_FILE_SIZE = 200 * 1024 * 1024 // 200MB
        /**
         * Non-file URIs always pass. For file URIs the length comes from an asset file descriptor,
         * and a null context or descriptor yields false.
         */
        fun isFileSizeAllowed(uri: Uri, context: Context?): Boolean {
            if (!URLUtil.isFileUrl(uri.toString())) return true
            val fileSize = context
                ?.contentResolver
                ?.openAssetFileDescriptor(uri, "r")
                ?.use { it.length }
                ?: return false

            // The limit is strict: 209,715,200 bytes or more is rejected.
            return fileSize < MAX_UPLOAD_FILE_SIZE
        }
    }
}
