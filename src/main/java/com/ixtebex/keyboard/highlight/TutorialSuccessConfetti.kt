/*
 * Shows a tutorial success overlay that plays a celebration and then hides, or hides at once on a
 * tap. playCelebration vibrates, shows and slides the view in, and attaches an end listener to
 * lottieView. When that ends, the view either fades in again or hides, depending on the dismissed
 * flag. The tap handler and the end of the fade-in both hide the view and call the hide listener,
 * so set the listener before playing.
 */
package com.ixtebex.keyboard.highlight

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import databinding.TutorialSuccessConfettiBinding

import extensions.setClickListener

import resources.R

class TutorialSuccessConfetti @JvmOverloads constructor(
  ctx: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(ctx, attributeSet, defStyleAttr) {

  val binding: TutorialSuccessConfettiBinding =
    TutorialSuccessConfettiBinding.inflate(LayoutInflater.from(ctx), this, true)

  private val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

  private val showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
  private val entryAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)

  /**
   * Starts as a no-op so both hide paths can call it without a null check.
   */
  private var onHideConfettiListener: () -> Unit = {}

  /**
   * Only the tap sets this and nothing here clears it, so after one tap every later celebration
   * ends hidden.
   */
  private var dismissed = false

  init {
    binding.messageText.text =
      context.getString(R.string.tutorial_success_message, context.getString(R.string.tutorial_success_message_arg))

    // Tapping the confetti dismisses it for good.
    binding.root.setClickListener {
      dismissed = true
      updateVisibility(false)
      onHideConfettiListener()
    }

    showAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {}
      override fun onAnimationRepeat(animation: Animation?) {}
      override fun onAnimationEnd(animation: Animation?) {
        updateVisibility(false)
        onHideConfettiListener()
      }
    })
  }

  private fun vibrate() {
    // Quietly skips devices without a vibrator service or hardware.
    if (vibrator == null || !vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) return
    try {
      vibrator.vibrate(VibrationEffect.createOneShot(600L, VibrationEffect.DEFAULT_AMPLITUDE))
    } catch (e: Exception) {
      // Vibration failures are handed to this call rather than rethrown.
      Yd.a_2.a.d(e)
    }
  }

  fun updateVisibility(isVisible: Boolean) {
    if (isVisible) {
      visibility = View.VISIBLE
      startAnimation(showAnimation)
    } else {
      // Hiding here does not call onHideConfettiListener; callers call it themselves.
      visibility = View.GONE
    }

    binding.lottieView.x()
    binding.lottieView.k()
  }

  fun playCelebration() {
    vibrate()
    visibility = View.VISIBLE
    startAnimation(entryAnimation)
    binding.lottieView.w()
    binding.lottieView.g(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}
      override fun onAnimationEnd(animation: Animator) {
        // Before any tap this fades the view in, and showAnimation's end listener then hides it.
        updateVisibility(!dismissed)
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })
  }

  fun setOnHideConfettiListener(callback: () -> Unit) {
    onHideConfettiListener = callback
  }

  companion object
}
