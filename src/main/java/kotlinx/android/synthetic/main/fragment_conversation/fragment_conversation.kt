// The view accessors the Kotlin Android Extensions plugin would generate for layout/fragment_conversation,
// limited to the ids the app's Kotlin code uses.

package kotlinx.android.synthetic.main.fragment_conversation

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.flipboard.bottomsheet.BottomSheetLayout
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ui.ChatEditText

/**
 * Every accessor here reads the fragment's view with !!, so it throws a NullPointerException
 * whenever view is null; call these only after onCreateView has returned a view and before
 * onDestroyView.
 */
val Fragment.attachButton: View
    get() = view!!.findViewById(R.id.attachButton)

val Fragment.bottomSheet: BottomSheetLayout
    get() = view!!.findViewById(R.id.bottomSheet)

val Fragment.cancelAttachment: ImageView
    get() = view!!.findViewById(R.id.cancelAttachment)

/**
 * Each read runs a fresh findViewById over the view tree and caches nothing, so a method that
 * touches the same view many times should keep the result in a local.
 */
val Fragment.chatRootLayout: View
    get() = view!!.findViewById(R.id.chatRootLayout)

val Fragment.composeBar: View
    get() = view!!.findViewById(R.id.composeBar)

val Fragment.done: View
    get() = view!!.findViewById(R.id.done)

val Fragment.huh: View
    get() = view!!.findViewById(R.id.huh)

val Fragment.lol: View
    get() = view!!.findViewById(R.id.lol)

val Fragment.love: View
    get() = view!!.findViewById(R.id.love)

val Fragment.mad: View
    get() = view!!.findViewById(R.id.mad)

/**
 * Each declared type must match the class the layout uses for that id, here the app's own
 * ChatEditText; a mismatch fails with a ClassCastException.
 */
val Fragment.messageEdit: ChatEditText
    get() = view!!.findViewById(R.id.messageEdit)

val Fragment.messageView: RecyclerView
    get() = view!!.findViewById(R.id.messageView)

val Fragment.pickerLayout: View
    get() = view!!.findViewById(R.id.pickerLayout)

val Fragment.popupLayout: View
    get() = view!!.findViewById(R.id.popupLayout)

val Fragment.previewImage: ImageView
    get() = view!!.findViewById(R.id.previewImage)

val Fragment.progressBar: ProgressBar
    get() = view!!.findViewById(R.id.progressBar)

val Fragment.prompt: TextView
    get() = view!!.findViewById(R.id.prompt)

val Fragment.reactionPicker: ConstraintLayout
    get() = view!!.findViewById(R.id.reactionPicker)

val Fragment.selectionHalo: View
    get() = view!!.findViewById(R.id.selectionHalo)

val Fragment.sendButton: TextView
    get() = view!!.findViewById(R.id.sendButton)

val Fragment.wheelPicker: WheelPicker
    get() = view!!.findViewById(R.id.wheelPicker)

/**
 * Because these are extensions on any Fragment, nothing stops a call from a fragment whose view
 * did not inflate this layout, so callers must keep them to that one fragment.
 */
val Fragment.yes: View
    get() = view!!.findViewById(R.id.yes)
