/*
 * Hosts a WebView that loads a URL passed in intent extras, optionally with an Authorization
 * header from the injected token plus extra headers. The companion's set/get pairs write and read
 * those extras: callers fill an Intent with the setters and onCreate reads them back. Page-start
 * events from the injected web view client read query parameters on each URL to set the title and
 * a close policy. That policy governs back navigation and auto-finish. A Chrome client asks for
 * runtime permissions before answering geolocation and file chooser requests, and the chooser's
 * result returns through onActivityResult to a pending callback.
 */
package com.obvivo.valvotra

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.obvivo.valvotra.extension.observe
import com.tedpark.tedpermission.rx2.TedRx2Permission
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_web_view.*
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import mu.KotlinLogging

private val logger = KotlinLogging.logger("WebView")

class WebViewActivity : com.obvivo.valvotra.ValvotraToolBarActivity() {

    @Inject
    @Named("authToken")
    lateinit var token: String

    @Inject
    lateinit var webViewClient: com.obvivo.valvotra.webview.ValvotraWebViewClient

    // Read from the intent in onCreate; getUrl asserts the extra is present.
    lateinit var url: String
    private var needsAuth: Boolean = false

    // Added after the auth header in loadUrl, so an integration header with the key Authorization
    // replaces the token header.
    private var integrationHeaders = arrayListOf<com.obvivo.valvotra.api.Header>()

    var type = TYPE_DEFAULT

    // Reset on every hierarchical page start from the webview_close_type query parameter, and set
    // to DEFAULT when that parameter is absent.
    var closeControl: Companion.WebViewCloseType = Companion.WebViewCloseType.DEFAULT
    var needsLocation = false

    // A non-null value means a file chooser is in progress. onShowFileChooser refuses new requests
    // until this callback has been answered and cleared.
    var selectedImageFilePathCallback: ValueCallback<Array<Uri>>? = null

    // The MediaStore row created for a capture; imageCaptureUri is the URI used as the chooser
    // result when the returned Intent carries no data.
    var selectedImageUri: Uri? = null
    var imageCaptureUri: Uri? = null

    // Only one permission request is kept; starting another disposes the previous subscription
    // first.
    var permissionsSub : Disposable? = null

    companion object {

        private val EXTRA_URL = "url"
        private val EXTRA_NEEDS_AUTH = "needs_auth"
        private val EXTRA_TITLE = "title"
        private val EXTRA_TYPE = "type"
        const val EXTRA_ID = "id"
        private val EXTRA_HEADERS = "headers"
        private val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1

            fun setUrl(i: Intent, url: String) {
            i.putExtra(EXTRA_URL, url)
        }

        fun getUrl(i: Intent): String {
            // A missing url extra throws here, so callers must always call setUrl.
            return i.getStringExtra(EXTRA_URL)!!
        }

        fun setNeedsAuth(i: Intent, needsAuth: Boolean) {
            i.putExtra(EXTRA_NEEDS_AUTH, needsAuth)
        }

        fun getNeedsAuth(i: Intent): Boolean {
            return i.getBooleanExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_NEEDS_AUTH, false)
        }

        fun setTitle(i: Intent, title:String) {
            i.putExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_TITLE, title)
        }

        fun getTitle(i: Intent):String {
            // Like getUrl, this requires the extra, so setTitle must be called too.
            return i.getStringExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_TITLE)!!
        }

        fun setType(i: Intent, type: String) {
            i.putExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_TYPE, type)
        }

        fun getType(i: Intent):String {
            // An absent type falls back to TYPE_DEFAULT.
            return i.getStringExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_TYPE) ?: TYPE_DEFAULT
        }

        fun setId(i: Intent, id: Int) {
            i.putExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_ID, id)
        }

        fun getId(i: Intent):Int {
            // Returns -1 when no id was set.
            return i.getIntExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_ID, -1)
        }

        fun setHeaders(i: Intent, headers: ArrayList<com.obvivo.valvotra.api.Header>) {
            i.putExtra(com.obvivo.valvotra.WebViewActivity.Companion.EXTRA_HEADERS, headers)
        }

        fun getHeaders(i: Intent): ArrayList<com.obvivo.valvotra.api.Header> {
            // Without the extra, an empty list is returned and loadUrl adds no extra headers.
            return if(i.hasExtra(EXTRA_HEADERS)) {
                 i.getParcelableArrayListExtra<com.obvivo.valvotra.api.Header>(EXTRA_HEADERS)!!
            } else {
                arrayListOf()
            }
        }

        const val TYPE_CALL_REPORT: String = "call_report"
        const val TYPE_SURVEY = "survey"
        const val TYPE_DEFAULT = "default"

        /**
         * Set to true on the result intent when a page finishes under the IMMEDIATE close policy.
         */
        const val COMPLETED_SURVEY = "completed_survey"

        private val HEADER_AUTH = "Authorization"

        /**
         * Query parameter names read from the URI of each page that starts.
         */
        const val PARAM_CLOSE_TYPE = "webview_close_type"
        const val PARAM_TITLE = "webview_title"

        const val RC_TAKE_SURVEY = 11

        /**
         * PREVENT blocks back for surveys and hides the up arrow. WARN asks before leaving a
         * survey. IMMEDIATE finishes with RESULT_OK once the page finishes loading. DEFAULT keeps
         * normal back handling.
         */
        enum class WebViewCloseType {
            WARN,
            PREVENT,
            IMMEDIATE,
            DEFAULT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as com.obvivo.valvotra.ValvotraApp).sessionComponent?.newWebView()?.inject(this)

        // Extras are read before setContentView, because the type chooses the layout.
        url = com.obvivo.valvotra.WebViewActivity.Companion.getUrl(intent)
        needsAuth = com.obvivo.valvotra.WebViewActivity.Companion.getNeedsAuth(intent)
        type = com.obvivo.valvotra.WebViewActivity.Companion.getType(intent)
        integrationHeaders = com.obvivo.valvotra.WebViewActivity.Companion.getHeaders(intent)
        val title = com.obvivo.valvotra.WebViewActivity.Companion.getTitle(intent)

        // Both layouts must provide the webView and progressbar views, since the code below uses
        // them unconditionally.
        setContentView(if(com.obvivo.valvotra.WebViewActivity.Companion.TYPE_SURVEY == type) R.layout.activity_survey_web_view else R.layout.activity_web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.useWideViewPort = true


        setTitle(title)

        webView.webViewClient = webViewClient
        // Page scripts can call appInterface.postMessage(url) to hand a URI back to the caller and
        // close the activity.
        webView.addJavascriptInterface(myJsInterface(this), "appInterface")
        // Remote WebView debugging is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // PageStarted sets closeControl, the title and the up arrow. PageFinished hides the
        // progress bar and, under IMMEDIATE, returns the launching intent with COMPLETED_SURVEY
        // added.
        observe(webViewClient.actionLiveData) {
            when (it) {
                is com.obvivo.valvotra.webview.ValvotraWebViewClient.Action.PageFinished -> {
                    progressbar.visibility = View.GONE
                    if(com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.IMMEDIATE == closeControl) {
                        intent.putExtra(com.obvivo.valvotra.WebViewActivity.Companion.COMPLETED_SURVEY, true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                is com.obvivo.valvotra.webview.ValvotraWebViewClient.Action.PageStarted -> {
                    // getQueryParameter works only on hierarchical URIs, so an opaque URI keeps
                    // the previous close policy and title.
                    if(it.uri.isHierarchical) {
                        // For example, ?webview_close_type=warn is upper-cased to WARN, while a
                        // URL without the parameter resets the policy to DEFAULT.
                        closeControl = it.uri.getQueryParameter(com.obvivo.valvotra.WebViewActivity.Companion.PARAM_CLOSE_TYPE)?.toUpperCase()?.let {
                            com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.valueOf(
                                it
                            )
                        } ?: com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.DEFAULT

                        val pageTitle : String? = it.uri.getQueryParameter(com.obvivo.valvotra.WebViewActivity.Companion.PARAM_TITLE)
                        pageTitle?.let {
                            setTitle(pageTitle)
                        }

                        // The up arrow is hidden under PREVENT and for call reports. The progress
                        // bar stays visible until the next PageFinished.
                        supportActionBar?.setDisplayHomeAsUpEnabled(!(com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.PREVENT == closeControl || com.obvivo.valvotra.WebViewActivity.Companion.TYPE_CALL_REPORT == type));
                        progressbar.visibility = View.VISIBLE
                    }
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            // Page console output is logged at error level and reported as handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                ValvotraBaseActivity.logger.error { consoleMessage }
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)

                // Without fine location permission, the WebView's callback is answered only after
                // the runtime request completes. The third invoke argument is true, so the WebView
                // keeps the decision for that origin.
                if (ContextCompat.checkSelfPermission(this@WebViewActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //pop up dialog to ask permission


                    val callbackValue = callback

                    val permissions: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissionsSub?.dispose()

                    permissionsSub = TedRx2Permission.with(this@WebViewActivity)
                        .setPermissions(*permissions)
                        .request()
                        .map { it.isGranted }
                        .subscribe({granted -> callbackValue?.invoke(origin,granted, true)
                            Log.i("Webview","permissions request granted")}, {Log.i("Webview","permissions request failed")})

                } else {

                    callback?.invoke(origin, true, true)
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                // Double check that we don't have any existing callbacks

                if (this@WebViewActivity.selectedImageFilePathCallback != null) {
                    // Returning false while another chooser callback is still pending leaves the
                    // request to the WebView's default handling.
                    return false
                } else {

                    // Stored before the permission request, so each outcome below can answer it
                    // and clear it.
                    this@WebViewActivity.selectedImageFilePathCallback = filePathCallback
                    val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionsSub?.dispose()
                    permissionsSub = TedRx2Permission.with(webView?.context)
                        .setPermissions(*permissions)
                        .request()
                        .subscribe ({
                            // Denied permissions answer the page with null and clear the callback,
                            // so a later chooser can open.
                            if(!it.isGranted) {
                                Log.i("WebViewActivity", "permissions denied")
                                selectedImageFilePathCallback?.onReceiveValue(null)
                                selectedImageFilePathCallback = null
                            } else {
                                var camIntent: Intent? = null
                                val values = ContentValues()
                                values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")

                                // Captures go under Pictures/TestApp, with a file name built from
                                // the current time in milliseconds.
                                val imageStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TestApp")
                                if (!imageStorageDir.exists()) {
                                    imageStorageDir.mkdirs()
                                }

                                val file = File(imageStorageDir.absolutePath + File.separator + "IMG_" + System.currentTimeMillis().toString() + ".jpg")
                                imageCaptureUri = Uri.fromFile(file)

                                // Creates an empty MediaStore image row, whose URI is later set as
                                // the output location.
                                selectedImageUri = this@WebViewActivity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                                camIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                camIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)


                                // Without capture requested, a gallery pick chooser is shown with
                                // the camera offered as an extra option. With capture, the camera
                                // intent is launched directly and imageCaptureUri becomes the
                                // MediaStore URI.
                                fileChooserParams?.let {
                                    if (!fileChooserParams.isCaptureEnabled) {
                                        val i = Intent(Intent.ACTION_PICK)
                                        i.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
                                        this@WebViewActivity.intent = Intent.createChooser(i, getString(R.string.use_image))
                                        this@WebViewActivity.intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camIntent))
                                    } else {
                                        this@WebViewActivity.intent = camIntent
                                        imageCaptureUri = selectedImageUri
                                    }
                                }


                                // EXTRA_OUTPUT is set on whichever intent was picked. In the
                                // capture case this is camIntent itself, so its output changes
                                // from the file URI to the MediaStore URI.
                                this@WebViewActivity.intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
                                this@WebViewActivity.startActivityForResult(this@WebViewActivity.intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
                            }

                        }, {
                            // A failed permission request also answers null, so the page is not
                            // left waiting.
                            it.printStackTrace()
                            selectedImageFilePathCallback?.onReceiveValue(null)
                            selectedImageFilePathCallback = null
                        })

                }
                return true
            }
        }

        loadUrl(url)

    }

    // Builds headers on each load: Authorization from LoginUtils.createTokenString when needsAuth
    // is set, then each integration header.
    private fun loadUrl(url: String) {
        val headers = HashMap<String, String>()
        if (needsAuth) {

            headers.put(com.obvivo.valvotra.WebViewActivity.Companion.HEADER_AUTH, com.obvivo.valvotra.login.LoginUtils.createTokenString(token))

        }

        integrationHeaders.forEach {
            headers.put(it.key,it.value)
        }

        webView.loadUrl(url, headers)
    }



    // Exposed to page JavaScript as appInterface. postMessage parses its argument as a URI,
    // returns it as the result Intent's data and finishes.
    inner class myJsInterface(private val con: Context) {
        @JavascriptInterface
        fun postMessage(url: String) {
            Log.i("memegen:", url)
            val data = Intent()
            val uri = Uri.parse(url)
            data.setData(uri)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending permission request so its callbacks do not run after destruction.
        permissionsSub?.dispose()
    }

    override fun onBackPressed() {
        // Surveys follow closeControl. Other pages step back through WebView history before
        // leaving.
        if (com.obvivo.valvotra.WebViewActivity.Companion.TYPE_SURVEY == type) {
            when (closeControl) {
                // PREVENT ignores the back press entirely.
                com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.PREVENT -> {

                }
                com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.WARN -> {
                    displayAlert()
                }
                com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.IMMEDIATE -> {
                    super.onBackPressed()
                }
                com.obvivo.valvotra.WebViewActivity.Companion.WebViewCloseType.DEFAULT -> {
                    super.onBackPressed()
                }
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if(com.obvivo.valvotra.WebViewActivity.Companion.TYPE_SURVEY == type) {
            menuInflater.inflate(R.menu.survey, menu)
        } else {
            menuInflater.inflate(R.menu.web_nav, menu)

            // The dismiss item calls the superclass back handling directly, which skips both the
            // survey policy and the WebView history.
            menu?.findItem(R.id.dismiss)?.apply {
                setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        super@WebViewActivity.onBackPressed()
                        return true
                    }
                })
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the file chooser's request code is handled here.
        if (requestCode != CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (resultCode == Activity.RESULT_OK) {
            // When data is null, or carries no URI, the result falls back to imageCaptureUri. For
            // example, a camera that returns no Intent yields the saved capture URI.
            var result: Uri? = if (data == null) imageCaptureUri else data.getData()

            if (data == null || result == null) {
                result = imageCaptureUri
            }

            if (result == null) {
            } else {
                selectedImageFilePathCallback?.onReceiveValue(arrayOf(result))
                selectedImageFilePathCallback = null
            }
        } else {
            // Release the pending chooser so the page can open it again
            selectedImageFilePathCallback?.onReceiveValue(null)
            selectedImageFilePathCallback = null
        }
    }

    // Shown for WARN surveys. Continue only closes the dialog; quit runs the superclass back
    // handling and then dismisses the dialog.
    private fun displayAlert() {
        val alertBuilder =  AlertDialog.Builder(this)
        alertBuilder.setTitle(R.string.title_exit_survey)
        alertBuilder.setMessage(R.string.body_exit_survey)
        alertBuilder.setPositiveButton(R.string.continue_survey) { dialog, _ ->
            dialog.dismiss()
        }
        alertBuilder.setNegativeButton(R.string.quit_survey) { dialog, _ ->
            super.onBackPressed()
            dialog.dismiss()
        }

        alertBuilder.create().show()
    }
}
