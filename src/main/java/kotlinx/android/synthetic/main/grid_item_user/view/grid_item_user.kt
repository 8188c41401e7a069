// The view accessors the Kotlin Android Extensions plugin would generate for layout/grid_item_user,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.grid_item_user.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvivo.valvotra.R

val View.avatar: ImageView
    get() = findViewById(R.id.avatar)

val View.container: View
    get() = findViewById(R.id.container)

val View.subtitle: TextView
    get() = findViewById(R.id.subtitle)

val View.title: TextView
    get() = findViewById(R.id.title)
