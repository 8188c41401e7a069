/*
 * Plays a timed approval screen and then leads into the main app. The squiggle drawable starts at
 * once and its view fades in. The header and body text grow into place from 1.5 s, and the next
 * button slides up at 2.5 s. Its click opens the main activity and ends the onboarding task.
 */
package com.obvivo.valvotra.onboarding.v2.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraMainActivity
import mu.KLogging
import android.os.Bundle

class ApprovedActivity : FragmentActivity() {
    companion object: KLogging()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_v2_approved)
        /**
         * create returns null when the vector resource can't be loaded, and this screen treats
         * that as fatal.
         */
        val drawable = AnimatedVectorDrawableCompat.create(this, R.drawable.approved_squiggs) ?: throw IllegalStateException()

        findViewById<ImageView>(R.id.squiggles).setImageDrawable(drawable)

        val buttonFade = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        drawable.start()

        findViewById<ImageView>(R.id.squiggles).alpha = 0F
        /**
         * Fades the squiggles from 0 to 1 over 160 ms, starting 400 ms after this call.
         */
        findViewById<ImageView>(R.id.squiggles).animate()
                .alpha(1F)
                .setDuration(1 * 160L)
                .setStartDelay(1 * 400L)
                .start()


        /**
         * Holds the slide-up back until after the text animation, which ends near 2000 ms (1500 ms
         * delay plus 500 ms).
         */
        buttonFade.startOffset = 2500L

        findViewById<TextView>(R.id.nextButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.nextButton).startAnimation(buttonFade)

        /**
         * Animates the header size from 1 to 24 in the TextView's default sp units. The overshoot
         * interpolator briefly passes 24 before it settles.
         */
        val textHeader = ValueAnimator.ofFloat(1.0F, 24F);
        textHeader.addUpdateListener {
            if (findViewById<TextView>(R.id.textHeader).visibility != View.VISIBLE) {
                findViewById<TextView>(R.id.textHeader).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.textHeader).textSize = it.animatedValue as Float
        }

        textHeader.interpolator = OvershootInterpolator()
        textHeader.duration = 500L

        val textBody = ValueAnimator.ofFloat(1.0F, 16F);
        textBody.addUpdateListener {
            if (findViewById<TextView>(R.id.textBody).visibility != View.VISIBLE) {
                findViewById<TextView>(R.id.textBody).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.textBody).textSize = it.animatedValue as Float
        }

        textBody.interpolator = OvershootInterpolator()
        textBody.duration = 500L

        val bodyHeaderAnimatorSet = AnimatorSet()
        bodyHeaderAnimatorSet.play(textBody).with(textHeader)
        /**
         * Both text animators run together, starting 1500 ms after this point.
         */
        bodyHeaderAnimatorSet.startDelay = 1500L
        bodyHeaderAnimatorSet.start()

        findViewById<TextView>(R.id.nextButton).setOnClickListener {
            val intent = Intent(this, ValvotraMainActivity::class.java)
            startActivity(intent)
            // finishAffinity also closes the onboarding activities below this one, so Back from
            // the main screen does not return here.
            finishAffinity()
        }
    }
}
