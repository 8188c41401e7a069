/*
 * Builds notification views inside an existing layout and shows or hides them. Builder collects an
 * id, tag, texts, icon or custom layout and a click listener. build() then inflates the layout
 * into the root ViewGroup, finds the part to show by its tag and wraps it in Custom. Custom only
 * switches that view between VISIBLE and GONE, and can schedule its own dismissal.
 */
package com.valvotra.roast

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes

public abstract class Roast(public val id: Int) {
    /**
     * A duration of zero or less, including the default -1, means no timed dismissal.
     */
    public abstract fun show(duration: Long = -1)
    public abstract fun dismiss()

    class Custom(id: Int, val contents: View,
                 var onClickListener: View.OnClickListener) : Roast(id) {
        init {
            contents.setOnClickListener(onClickListener)
        }

        override fun show(duration: Long) {
            contents.visibility = View.VISIBLE
            if (duration > 0) {
                // Handler() binds to the calling thread's Looper, so show() must run on a thread
                // that has one. For example, show(3000) hides the view about three seconds later.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        dismiss()
                    }
                }, duration)
            }
        }

        override fun dismiss() {
            contents.visibility = View.GONE
        }
    }

    class Builder {
        /**
         * rootLayout and onClickListener are lateinit, so build() throws if either setter was not
         * called first.
         */
        private lateinit var rootLayout: ViewGroup
        private var id: Int = -1
        private var iconRes: Int = -1
        private var title: String = ""
        private var body: String = ""
        private var tag: String? = null
        lateinit var onClickListener: View.OnClickListener

        /**
         * The value -1 means no custom layout, and build() then uses the built-in one.
         */
        @LayoutRes
        private var layoutRes: Int = -1

        fun setRootLayout(rootLayout: ViewGroup): Builder {
            this.rootLayout = rootLayout
            return this
        }

        fun setId(id: Int): Builder {
            this.id = id
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun setIconResource(iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setBody(body: String?): Builder {
            this.body = body ?: ""
            return this
        }

        fun setCustomLayoutResource(layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        fun setOnClickListener(onClickListener: View.OnClickListener): Builder {
            this.onClickListener = onClickListener
            return this
        }

        fun build(): Roast {
            val roast =
                if (layoutRes != -1) {
                    // With a root given, inflation attaches the layout to rootLayout and returns
                    // that root. The tag lookups below therefore search the whole root.
                    val rootView = View.inflate(rootLayout.context, layoutRes, rootLayout)
                    // Giving the new "notification" view the caller's tag lets the next lookup
                    // find it. It also keeps this view from matching a later build's
                    // "notification" search.
                    rootView.findViewWithTag<View>("notification").tag = tag
                    Roast.Custom(id, rootView.findViewWithTag(tag), onClickListener)
                } else {
                    // The built-in layout needs views with the ids icon, title and body inside the
                    // tagged view. Any title or body that was never set stays an empty string.
                    val rootView = View.inflate(rootLayout.context, R.layout.cheers_view,
                            rootLayout)
                    rootView.findViewWithTag<View>("notification").tag = tag
                    val contentsView = rootView.findViewWithTag<View>(tag)
                    contentsView.findViewById<ImageView>(R.id.icon).setImageResource(iconRes)
                    contentsView.findViewById<TextView>(R.id.title).text = title
                    contentsView.findViewById<TextView>(R.id.body).text = body
                    Roast.Custom(id, contentsView, onClickListener)
                }
            return roast
        }
    }
}
