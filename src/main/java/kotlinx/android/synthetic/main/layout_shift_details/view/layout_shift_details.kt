// The view accessors the Kotlin Android Extensions plugin would generate for layout/layout_shift_details,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.layout_shift_details.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.obvivo.valvotra.R

/**
 * Each accessor searches the receiver and its descendants with findViewById on every read and
 * keeps no reference. Code that touches one view many times pays the lookup each time and should
 * hold the result in a local.
 */
val View.descriptionText: TextView
    get() = findViewById(R.id.descriptionText)

val View.failTime: TextView
    get() = findViewById(R.id.failTime)

val View.failView: View
    get() = findViewById(R.id.failView)

val View.icon: ImageView
    get() = findViewById(R.id.icon)

val View.justificationText: TextView
    get() = findViewById(R.id.justificationText)

/**
 * Typed as TextView rather than Button, so a plain TextView or any subclass of it with this id
 * matches.
 */
val View.punchButton: TextView
    get() = findViewById(R.id.punchButton)

val View.punchTime: TextView
    get() = findViewById(R.id.punchTime)

val View.reportButton: TextView
    get() = findViewById(R.id.reportButton)

val View.stateFlipper: ViewFlipper
    get() = findViewById(R.id.stateFlipper)

val View.timeText: TextView
    get() = findViewById(R.id.timeText)

val View.titleText: TextView
    get() = findViewById(R.id.titleText)

val View.unavailablePunchButton: TextView
    get() = findViewById(R.id.unavailablePunchButton)
