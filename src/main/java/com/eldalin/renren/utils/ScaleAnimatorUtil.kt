/*
 * Keeps at most one pulsing animation, in one shared animator field. Every start form stops the
 * current animation before starting a new one, so starting on a second view stops the first. Every
 * stop form cancels the animation and clears the field.
 */
package com.eldalin.renren.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** A pulsing scale on one button at a time; each start form begins it, each stop form ends it. */
object ScaleAnimatorUtil {
    private var animator: ObjectAnimator? = null

    fun startScaleAnimation(view: View?) {
        // Stops first, so passing null works as a plain stop.
        stop()
        view ?: return
        animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
        ).apply {
            // Each pulse grows from 1 to 1.1 in 600 ms and then shrinks back, so a full cycle
            // takes 1.2 s and repeats until stopped.
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun startAnimation(view: View?) = startScaleAnimation(view)

    fun b(view: View?) = startScaleAnimation(view)

    fun stop() {
        animator?.cancel()
        animator = null
    }

    fun stopAnimation() = stop()

    fun stopScaleAnimation() = stop()

    fun c() = stop()
}
