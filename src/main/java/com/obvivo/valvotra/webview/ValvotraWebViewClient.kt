/*
 * Intercepts WebView navigation: document links and attachments open in an external viewer, mailto
 * links go to a mail app, and everything else loads in the same WebView. Page start and finish
 * events are published as Action values through the injected MutableLiveData, while resource and
 * HTTP errors are only logged. setIsAttachment must be called before navigation for links to be
 * routed through the Drive viewer.
 */
package com.obvivo.valvotra.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.R

import javax.inject.Inject

import mu.KotlinLogging

class ValvotraWebViewClient @Inject constructor(
    val actionLiveData: MutableLiveData<Action>
) : WebViewClient() {
    private val logger = KotlinLogging.logger("WebViewClient")

    /**
     * When true, every navigation not already aimed at the Drive viewer is opened externally.
     */
    private var isAttachment = false

    fun setIsAttachment(isAttachment: Boolean) {
        this.isAttachment = isAttachment
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        handleUrlOverride(view, url)

    /**
     * Newer WebView versions call this overload, and both overloads share the same routing.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleUrlOverride(view, request?.url.toString())

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Assigning value notifies observers synchronously, which LiveData allows only on the main
        // thread.
        actionLiveData.value = Action.PageFinished(Uri.parse(url))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        actionLiveData.value = Action.PageStarted(Uri.parse(url))
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        logger.error { "$request: $error" }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        logger.error { "$request: $errorResponse" }
    }

    private fun handleUrlOverride(view: WebView?, url: String?): Boolean {
        // Returning true stops the WebView from loading the URL itself, and every branch returns
        // true, so this client drives all navigation.
        if (url.isNullOrEmpty() || view == null) return true

        return if (isAttachment && !url.contains(DRIVE_PDF_PREPEND_URL)) {
            openUrl(
                if (url.isDocumentFile(view.context)) {
                    "$DRIVE_PDF_PREPEND_URL${Uri.encode(url, ":/")}"
                } else {
                    url
                },
                view
            )
            true
        } else if (url.isDocumentFile(view.context)) {
            openUrl(url, view)
            true
        } else if (url.startsWith("mailto:")) {
            // ACTION_SENDTO with the mailto Uri hands the address to a mail app.
            view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            true
        } else {
            // Loading explicitly and returning true keeps ordinary links inside this WebView.
            view.loadUrl(url)
            true
        }
    }

    /**
     * Matches by case-insensitive suffix against the doc_extensions array, so a query string after
     * the extension prevents a match.
     */
    private fun String.isDocumentFile(context: Context) =
        context.resources.getStringArray(R.array.doc_extensions)
            .any { this.endsWith(it, ignoreCase = true) }

    private fun openUrl(requestUrl: String, view: WebView?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
        view?.context?.let {
            it.startActivity(intent)
        }
    }

    companion object {
        private const val DRIVE_PDF_PREPEND_URL = "https://drive.google.com/viewerng/viewer?url="
    }

    /**
     * Events emitted to observers of actionLiveData, each carrying the parsed page Uri.
     */
    sealed class Action {
        data class PageFinished(val uri: Uri) : Action()
        data class PageStarted(val uri: Uri) : Action()
    }
}
