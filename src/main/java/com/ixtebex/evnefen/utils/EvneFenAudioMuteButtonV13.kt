/*
 * A FrameLayout that inflates the mute-button layout into itself and takes its background from the
 * buttonBackground attribute, falling back to bg_audio_mute_button. It switches the icon by mute
 * state and attaches click listeners to the binding's root rather than to this view.
 */
package com.ixtebex.evnefen.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.AudioMuteButtonBinding
import resources.R
import views.ViewClickHelper

class EvneFenAudioMuteButtonV13
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), EvneFenButton {
    private val binding = AudioMuteButtonBinding.inflate(LayoutInflater.from(context), this, true)

    // Kotlin runs property initializers and init blocks in declaration order, so this block runs
    // after the binding initializer above and binding.root already exists.
    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.EvneFenAudioMuteButtonV13, 0, 0)
        val backgroundId = array.getResourceId(
            R.styleable.EvneFenAudioMuteButtonV13_buttonBackground,
            R.drawable.bg_audio_mute_button
        )
        array.recycle()

        binding.root.setBackgroundResource(backgroundId)
    }

    override var visible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun setMuted(isMuted: Boolean) {
        binding.icon.setImageResource(
            if (isMuted) R.drawable.ic_audio_muted else R.drawable.ic_audio_unmuted
        )
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    override fun setSafeOnClickListenerWithoutHaptics(listener: OnClickListener?) {
        ViewClickHelper.setSafeOnClickListener(binding.root, listener)
    }
}
