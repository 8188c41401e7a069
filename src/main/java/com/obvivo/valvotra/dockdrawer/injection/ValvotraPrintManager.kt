package com.obvivo.valvotra.dockdrawer.injection

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.util.Log
import androidx.print.PrintHelper
import com.obvivo.valvotra.attachment.AttachmentHandler
import gun0912.tedbottompicker.util.MimeTypeUtil
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class ValvotraPrintManager() {

    /**
     * URLs whose MIME type resolves to null, or to a content type other than Document, Text or
     * Image, start no print job.
     */
    fun doPrint(context: Context, url: String) {

        val mimeType = MimeTypeUtil.getMimeType(context, Uri.parse(url))

        mimeType?.let {  mt ->
            val ct = AttachmentHandler.ContentType.create(mt)
            if (ct is AttachmentHandler.ContentType.Document) {
                printDocument(context, url)
            } else if (ct is AttachmentHandler.ContentType.Text) {
                printDocument(context, url)
            } else if (ct is AttachmentHandler.ContentType.Image) {

                // Only the image route runs the download and decode on the io scheduler, and its
                // subscription goes into printSub so cleanup can dispose it.
                printSub = Completable.fromRunnable {
                    val printHelper = PrintHelper(context)
                    printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
                    try {
                        val url = URL(url)
                        val inputStream: InputStream = url.openStream()
                        // use closes the stream after decoding, even if decoding throws.
                        val bitMap = inputStream.use { BitmapFactory.decodeStream(it) }

                        printHelper.printBitmap("droids.jpg - test print", bitMap)
                    } catch (e: Exception) {
                        Log.e("PrintManager", "Print failed")
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }

    /**
     * The URL doubles as the print job name, and the adapter below fetches the bytes only when the
     * framework asks for output.
     */
    private fun printDocument(context: Context, url: String) {
        val pm = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

        val pda = object : PrintDocumentAdapter() {
            override fun onWrite(
                pages: Array<out PageRange>,
                destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal,
                callback: WriteResultCallback
            ) {

                // Any copy still running from an earlier onWrite is disposed before a new one
                // replaces printSub.
                printSub?.dispose()
                // Copy the remote document into the print destination on a background thread
                printSub = Completable.fromRunnable{

                    var input: InputStream? = null
                    var output: OutputStream? = null

                    try {
                        val strUrl = URL(url)
                        input = strUrl.openStream()
                        output = FileOutputStream(destination.fileDescriptor)

                        val buf = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream, which ends the loop. For example, a
                        // 2500-byte file is copied in three writes of 1024, 1024 and 452 bytes.
                        while (input!!.read(buf).also { bytesRead = it } > 0) {
                            output.write(buf, 0, bytesRead)
                        }
                        // The bytes are written as they are, so the whole document is reported
                        // whatever page ranges were requested.
                        callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        // For HTTP URLs, a missing resource shows up as a FileNotFoundException
                        // from openStream. This branch and the general one both report the message
                        // to the framework.
                        callback.onWriteFailed(e.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onWriteFailed(e.message)
                    } finally {
                        try {
                            input?.close()
                            output?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }

            override fun onLayout(
                oldAttributes: PrintAttributes,
                newAttributes: PrintAttributes,
                cancellationSignal: CancellationSignal,
                callback: LayoutResultCallback,
                extras: Bundle
            ) {
                // A layout cancelled before it starts must report onLayoutCancelled and stop
                // there.
                if (cancellationSignal.isCanceled) {
                    callback.onLayoutCancelled()
                    return
                } else {
                    // No page count is set, so the framework treats it as unknown.
                    val pdi: PrintDocumentInfo =
                        PrintDocumentInfo.Builder("NAME OF DOCUMENT")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build()
                    // Passing true marks the layout as changed, so the framework follows this
                    // layout with a call to onWrite.
                    callback.onLayoutFinished(pdi, true);
                }

            }
        }

        // Null attributes leave page size and other settings to the print dialog's defaults.
        pm.print(url, pda, null)

    }

    /**
     * Holds one reference, shared by the image and document routes, so only the most recent
     * subscription is kept.
     */
    var printSub: Disposable? = null

    /**
     * Call this when the owner goes away so a pending download or copy stops.
     */
    fun cleanup(){
        printSub?.dispose()
    }
}
