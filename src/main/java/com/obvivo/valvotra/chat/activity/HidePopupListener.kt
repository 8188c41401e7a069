/*
 * An animator listener that hides the given view by setting it to GONE when the animation ends. It
 * does nothing on start, repeat or cancel.
 */
package com.obvivo.valvotra.chat.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

internal class HidePopupListener(
        private val shrinkX: ObjectAnimator,
        private val shrinkY: ObjectAnimator,
        private val view: View?
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {}

    override fun onAnimationEnd(p0: Animator?) {
        // A null view is skipped, so the end callback then has no effect.
        view?.visibility = View.GONE
    }

    override fun onAnimationCancel(p0: Animator?) {}
    override fun onAnimationStart(p0: Animator?) {}
}
