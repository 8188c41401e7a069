// The view accessors the Kotlin Android Extensions plugin would generate for layout/activity_web_view,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import com.obvivo.valvotra.R

val Activity.progressbar: ProgressBar
    get() = findViewById(R.id.progressbar)

val Activity.webView: WebView
    get() = findViewById(R.id.webView)
