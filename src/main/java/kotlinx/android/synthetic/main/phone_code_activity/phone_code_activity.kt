// The view accessors the Kotlin Android Extensions plugin would generate for layout/phone_code_activity,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.phone_code_activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.R

val Activity.codeText: EditText
    get() = findViewById(R.id.codeText)

val Activity.companyLogo: ImageView
    get() = findViewById(R.id.companyLogo)

val Activity.errorText: TextView
    get() = findViewById(R.id.errorText)

val Activity.helpButton: View
    get() = findViewById(R.id.helpButton)

val Activity.helpText: TextView
    get() = findViewById(R.id.helpText)

val Activity.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
