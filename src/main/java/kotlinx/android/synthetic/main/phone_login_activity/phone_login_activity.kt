// The view accessors the Kotlin Android Extensions plugin would generate for layout/phone_login_activity,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.phone_login_activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.R

val Activity.companyLogo: ImageView
    get() = findViewById(R.id.companyLogo)

val Activity.phoneEditText: EditText
    get() = findViewById(R.id.phoneEditText)

val Activity.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)

val Activity.sendButton: View
    get() = findViewById(R.id.sendButton)

val Activity.sendText: TextView
    get() = findViewById(R.id.sendText)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.usernameButton: View
    get() = findViewById(R.id.usernameButton)
