/*
 * A step button whose text, icon, colours and clickability follow one of three states. setup
 * stores the texts, icons and click action, then calls setState. setState records the state, syncs
 * the checked flag and the ivComplete marker, and applies the matching style. The click listener
 * installed at construction runs the action only in ENABLED. The checked flag is merged into the
 * drawable state so a background can style the complete step.
 */
package com.ixtebex.evnefen.variants.v13

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.NumberedButtonBinding
import drawables.DrawableStates
import com.clusterdev.malayalamkeyboard.R

class EvneFenNumberedButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    enum class ButtonState {
        DISABLED,
        ENABLED,
        COMPLETE,
    }

    private val binding = NumberedButtonBinding.inflate(LayoutInflater.from(context), this, true)
    // No style is applied until setup or setState runs, so the inflated layout shows unstyled
    // until then.
    private var state = ButtonState.DISABLED
    private var onClickAction: (() -> Unit)? = null
    private var initialText: String = ""
    private var enabledIconRes: Int = 0
    private var disabledIconRes: Int = 0
    private var completeText: String = ""
    private var checked = false

    // Turning off clickable and focusable stops the view from taking clicks or focus while
    // disabled.
    private fun applyDisabledStyle() {
        isEnabled = false
        binding.tvText.text = initialText

        binding.ivStep.setImageResource(disabledIconRes)
        binding.tvText.setTextColor(ContextCompat.getColor(context, R.color.numbered_button_disabled))
        binding.ivStep.setColorFilter(ContextCompat.getColor(context, R.color.numbered_button_disabled))
        binding.tvText.setTypeface(null, Typeface.NORMAL)

        binding.background.deactivate()
        isClickable = false
        isFocusable = false
    }

    private fun applyEnabledStyle() {
        isEnabled = true
        binding.tvText.text = initialText

        binding.ivStep.setImageResource(enabledIconRes)
        binding.tvText.setTextColor(ContextCompat.getColor(context, R.color.numbered_button_enabled))
        binding.ivStep.setColorFilter(ContextCompat.getColor(context, R.color.numbered_button_enabled))
        binding.tvText.setTypeface(null, Typeface.BOLD)

        binding.background.activate()
        isClickable = true
        isFocusable = true
    }

    // This reuses the disabled icon, tinted with the complete colour. The ivComplete marker is
    // shown by setState, not here.
    private fun applyCompleteStyle() {
        isEnabled = false
        // Only the complete style sets checked. setState clears it when moving to another
        // state, so the checked drawable state follows the current state.
        isChecked = true
        binding.ivStep.setImageResource(disabledIconRes)
        binding.tvText.text = completeText

        binding.tvText.setTextColor(ContextCompat.getColor(context, R.color.numbered_button_complete))
        binding.ivStep.setColorFilter(ContextCompat.getColor(context, R.color.numbered_button_complete))
        binding.tvText.setTypeface(null, Typeface.NORMAL)

        binding.background.deactivate()
        isClickable = false
        isFocusable = false
    }

    private fun initClickListener() {
        // setOnClickListener makes the view clickable, but every style method then resets
        // isClickable. The state check keeps the action limited to ENABLED even if a click gets
        // through.
        setOnClickListener {
            if (state == ButtonState.ENABLED) {
                onClickAction?.invoke()
            }
        }
    }

    // A horizontalBias of 0 places the icon at its start constraint, and the margin then offsets
    // it. The float is truncated, so 12.7 becomes 12 px.
    fun setIconMarginStart(marginStartPx: Float) {
        val view = binding.ivStep
        val params = view.layoutParams as LayoutParams

        params.horizontalBias = 0f

        // set manual margin
        params.marginStart = marginStartPx.toInt()

        view.layoutParams = params
    }

    fun setup(
        initialText: String,
        enabledIcon: Int,
        disabledIcon: Int,
        completeText: String,
        initialState: ButtonState,
        onClick: () -> Unit,
    ) {
        this.initialText = initialText
        enabledIconRes = enabledIcon
        disabledIconRes = disabledIcon
        this.completeText = completeText
        onClickAction = onClick

        setState(initialState)
    }

    // Adds the icon width, the text's start margin and the text width, so 24 + 8 + 100 gives 132
    // px. These are measured widths, which stay 0 before the first measure pass.
    fun getContentWidth(): Int {
        val textW = binding.tvText.measuredWidth
        val iconW = binding.ivStep.measuredWidth
        val lp = binding.tvText.layoutParams as LayoutParams
        val spacing = lp.marginStart
        return iconW + spacing + textW
    }

    fun getIconStartX(): Float = binding.ivStep.x

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // one extra slot for the checked state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, DrawableStates.checked())
        }
        return drawableState
    }

    override fun setChecked(b: Boolean) {
        // The view refreshes only when the value changes, so setting the same value again does not
        // redraw.
        if (this.checked != b) {
            this.checked = b
            refreshDrawableState()
        }
    }

    fun setState(newState: ButtonState) {
        // isChecked is set before the style method runs. When applyCompleteStyle sets it again,
        // nothing happens because setChecked only acts on a change.
        state = newState
        isChecked = newState == ButtonState.COMPLETE
        binding.ivComplete.visibility =
            if (newState == ButtonState.COMPLETE) View.VISIBLE else View.GONE
        when (newState) {
            ButtonState.DISABLED -> applyDisabledStyle()
            ButtonState.ENABLED -> applyEnabledStyle()
            ButtonState.COMPLETE -> applyCompleteStyle()
        }
    }

    init {
        initClickListener()
        // With clipChildren off, children can draw outside this layout's bounds.
        clipChildren = false
    }

    // This flips only the checked flag and leaves the state, style and click behaviour as they
    // are, so a later setState overrides it.
    override fun toggle() {
        isChecked = !checked
    }
}
