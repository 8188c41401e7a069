// The view accessors the Kotlin Android Extensions plugin would generate for layout/fragment_user_detail,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.fragment_user_detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivo.valvotra.R

val Fragment.detailRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.detailRecyclerView)
