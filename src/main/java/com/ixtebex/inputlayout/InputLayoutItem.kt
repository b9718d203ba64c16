/*
 * A single input-mode item made of an icon, a label, a pressed overlay, a selected overlay and a
 * highlight animation. bind sets every one of these on each call, so a re-bound item keeps nothing
 * from its earlier state. ItemState decides which children take clicks and where those clicks go:
 * the caller's handler, the disabled feedback, or nothing. Both disabled states also draw the item
 * at half opacity.
 */
package com.ixtebex.inputlayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import databinding.InputLayoutItemBinding
import haptics.Haptics
import res.Feedback
import util.setSafeOnClickListenerWithHaptics

class InputLayoutItem
    @JvmOverloads
    constructor(
        cxt: Context,
        set: AttributeSet? = null,
    ) : FrameLayout(
            cxt,
            set,
        ) {
        private val binding =
            InputLayoutItemBinding.inflate(LayoutInflater.from(context), this, true)

        fun setImageResource(
            @DrawableRes iconRes: Int,
        ) {
            binding.ivInputMode.setImageResource(iconRes)
        }

        private fun setText(text: String) {
            binding.tvInputMode.text = text
        }

        private fun setTextColor(color: ColorStateList) {
            binding.tvInputMode.setTextColor(color)
        }

        // ENABLED sends label and overlay taps to onClick and leaves the icon unclickable;
        // DISABLED_FOR_FIELD ignores onClick and makes all three children play the disabled
        // feedback; DISABLED_NO_ACTION leaves every child unclickable.
        private fun applyItemState(
            onClick: (View) -> Unit,
            itemState: ItemState,
        ) {
            when (itemState) {
                ItemState.ENABLED -> {
                    binding.tvInputMode.setSafeOnClickListenerWithHaptics { onClick(it) }
                    // In every branch isClickable is set after its listener call, so the value
                    // written here is the final one whatever the helper does to clickability.
                    binding.tvInputMode.isClickable = true
                    binding.vPressedOverlay.setSafeOnClickListenerWithHaptics { onClick(it) }
                    binding.vPressedOverlay.isClickable = true
                    binding.ivInputMode.setSafeOnClickListenerWithHaptics(null)
                    binding.ivInputMode.isClickable = false
                }
                ItemState.DISABLED_FOR_FIELD -> {
                    // The caller's onClick is deliberately not used here, so a tap only produces
                    // the disabled haptic.
                    val disabledClick = { view: View -> InputLayoutItem.onDisabledClick(view) }
                    binding.tvInputMode.setSafeOnClickListenerWithHaptics { disabledClick(it) }
                    binding.tvInputMode.isClickable = true
                    binding.vPressedOverlay.setSafeOnClickListenerWithHaptics { disabledClick(it) }
                    binding.vPressedOverlay.isClickable = true
                    binding.ivInputMode.setSafeOnClickListenerWithHaptics { disabledClick(it) }
                    binding.ivInputMode.isClickable = true
                }
                ItemState.DISABLED_NO_ACTION -> {
                    // The label gets a no-op handler, but with isClickable false it does not react
                    // to taps.
                    binding.tvInputMode.setSafeOnClickListenerWithHaptics { onNoActionClicked(it) }
                    binding.tvInputMode.isClickable = false
                    binding.vPressedOverlay.setSafeOnClickListenerWithHaptics(null)
                    binding.vPressedOverlay.isClickable = false
                    binding.ivInputMode.setSafeOnClickListenerWithHaptics(null)
                    binding.ivInputMode.isClickable = false
                }
            }
        }

        private fun setSelectedOverlayVisibility(isSelected: Boolean) {
            binding.selectedOverlay.root.isVisible = isSelected
        }

        private fun setSelectedState(isSelected: Boolean) {
            binding.tvInputMode.isSelected = isSelected
            // With a null typeface Android uses the default family in the given style, so
            // selection switches the label between bold and normal.
            binding.tvInputMode.setTypeface(
                null,
                if (isSelected) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                },
            )
        }

        // Everything is applied in one call with no early return, which is what clears earlier
        // icon, text, listeners and overlays when the item is reused.
        fun bind(
            @DrawableRes iconRes: Int,
            isSelected: Boolean,
            text: String,
            onClick: (View) -> Unit,
            isPremium: Boolean,
            textColor: ColorStateList,
            itemState: ItemState,
        ) {
            setText(text)
            setImageResource(iconRes)
            applyItemState(onClick, itemState)
            setSelectedOverlayVisibility(isSelected)
            setTextColor(textColor)
            setSelectedState(isSelected)
            // Either disabled state gives 0.5, e.g. a DISABLED_FOR_FIELD item looks faded yet
            // still plays the disabled feedback when tapped.
            alpha =
                if (itemState == ItemState.ENABLED) 1.0f else 0.5f
            // The highlight animation view is shown only for premium items and hidden otherwise.
            binding.inputLayoutHighlightLottie.isVisible = isPremium
        }

        enum class ItemState {
            ENABLED,
            DISABLED_FOR_FIELD,
            DISABLED_NO_ACTION,
        }

        // The handlers need no item state, so one shared copy serves every instance.
        private companion object {
            private fun onNoActionClicked(view: View) = Unit

            /**
             * Plays the disabled-input feedback without calling back into the caller.
             */
            private fun onDisabledClick(view: View) {
                Haptics.perform(Feedback.inputModeDisabled)
            }
        }
    }
