// The view accessors the Kotlin Android Extensions plugin would generate for layout/activity_users_grid,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.activity_users_grid

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvivo.valvotra.R

val Activity.closeButton: View
    get() = findViewById(R.id.closeButton)

val Activity.gridView: RecyclerView
    get() = findViewById(R.id.gridView)

val Activity.seenBy: TextView
    get() = findViewById(R.id.seenBy)

val Activity.sentTo: TextView
    get() = findViewById(R.id.sentTo)
