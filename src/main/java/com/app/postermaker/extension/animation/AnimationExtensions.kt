/*
 * Extension functions that animate views with each view's single animate() animator. hideIt and
 * showIt slide the view by its own height while fading it, and the fade helpers change alpha and
 * then run a callback. The image and text setters chain a fade-out, a content swap and a fade-in,
 * so the new content appears only while the view is transparent.
 */
package com.app.postermaker.extension.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

const val DEFAULT_DURATION = 200L

/**
 * Fades the view out and moves it down by its current height. Visibility becomes GONE only once
 * the animation ends, so the layout space is freed after the fade.
 */
fun View.hideIt() {
    animate().translationYBy(height.toFloat())
        .alpha(0.0f).setDuration(DEFAULT_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@hideIt.visibility = View.GONE
            }
        })
}

fun View.showIt() {
    // Shows the view for the fade and moves it back up by the height hideIt moved it down.
    visibility = View.VISIBLE
    animate().translationYBy(-height.toFloat())
        .alpha(1.0f).setDuration(DEFAULT_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@showIt.visibility = View.VISIBLE
            }
        })
}

fun ImageView.setImageAnimation(
    @DrawableRes drawable: Int,
    duration: Long = DEFAULT_DURATION,
    completion: (() -> Unit)? = null
) {
    // The swap happens in the fade-out's end action. With the default duration the whole change
    // takes 400 ms before completion runs.
    fadeOutAnimation(duration) {
        setImageResource(drawable)
        fadeInAnimation(duration) {
            completion?.invoke()
        }
    }
}


fun TextView.setTextAnimation(
    text: String,
    duration: Long = DEFAULT_DURATION,
    completion: (() -> Unit)? = null
) {
    fadeOutAnimation(duration) {
        this.text = text
        fadeInAnimation(duration) {
            completion?.invoke()
        }
    }
}

/**
 * Fade out animation
 */
fun View.fadeOutAnimation(
    duration: Long = DEFAULT_DURATION,
    visibility: Int = View.INVISIBLE,
    completion: (() -> Unit)? = null
) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            // The visibility is INVISIBLE by default, which keeps the view's layout space, unlike
            // GONE. This step and the completion are skipped if the animation is canceled, since
            // withEndAction runs only when an animation ends normally.
            this@fadeOutAnimation.visibility = visibility
            completion?.invoke()
        }
}

/**
 * Fade in animation
 */
fun View.fadeInAnimation(
    duration: Long = DEFAULT_DURATION,
    completion: (() -> Unit)? = null
) {
    // Resetting alpha makes the fade always run from 0 to 1, even if the view was left at another
    // alpha or hidden.
    alpha = 0.0f
    visibility = View.VISIBLE

    animate()
        .alpha(1.0f)
        .setDuration(duration)
        .withEndAction {
            completion?.invoke()
        }

}
