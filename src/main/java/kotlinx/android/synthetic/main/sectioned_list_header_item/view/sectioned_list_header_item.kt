// The view accessors the Kotlin Android Extensions plugin would generate for layout/sectioned_list_header_item,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.sectioned_list_header_item.view

import android.view.View
import android.widget.TextView
import com.obvivo.valvotra.R

val View.titleView: TextView
    get() = findViewById(R.id.titleView)
