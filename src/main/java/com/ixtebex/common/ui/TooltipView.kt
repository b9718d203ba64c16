/*
 * A tooltip bubble made of a text container, an arrow image and a close button, inflated from a
 * layout into this ConstraintLayout. The constructor inflates the children, binds them into
 * binding, and applies the style read from the XML attributes; setTooltipStyle can restyle it
 * later. applyPlacement rewires the constraints of the container and the arrow so the arrow sits
 * below the bubble for TOP_* placements and on its top edge for BOTTOM_* ones, then rotates and
 * nudges the arrow. Callers fill in the text and the close handler through the small setters.
 */
package com.ixtebex.common.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import app.attrs.AttributeIds
import com.clusterdev.malayalamkeyboard.R
import com.google.android.gms.internal.measurement.s4_2
import com.google.firebase.perf.util.m_2
import app.ui.TooltipViewBinding
import androidx.viewbinding.ViewBindings
import theme.ThemeColors
import app.theme.ImageTintHelper
import uilisteners.DelegatingClickListener
import common.CloseListener
import utils.ViewUtils

class TooltipView : ConstraintLayout {
    /**
     * Holds the four required children, set once in the constructor and read by applyPlacement
     * through the view passed to it.
     */
    val binding: TooltipViewBinding

    /**
     * Where the arrow goes relative to the text container; HIDDEN hides the arrow and otherwise
     * lays out like the bottom group, with BOTTOM_RIGHT's arrow constraints.
     */
    enum class Placement {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT,
        HIDDEN
    }

    /**
     * value is the integer read from the XML attribute, and fromValue maps it back, e.g. 1 gives
     * BLUE_COLORED.
     */
    enum class Style(val value: Int) {
        KEYBOARD_THEMED(0), BLUE_COLORED(1);

        companion object {
            // Unknown values fall back to the keyboard themed style.
            @JvmStatic
            fun fromValue(value: Int) = entries.firstOrNull { it.value == value}
                    ?: KEYBOARD_THEMED
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.tooltip_view_content, this)
        binding = run {
            // Look up the inflated children, failing with the ID of the first missing one.
            var missingId = R.id.ivTooltipArrow
            val ivTooltipArrow = ViewBindings.findChildViewById(this, R.id.ivTooltipArrow) as AppCompatImageView?
            if (ivTooltipArrow != null) {
                missingId = R.id.ivTooltipClose
                val ivTooltipClose = ViewBindings.findChildViewById(this, R.id.ivTooltipClose) as AppCompatImageView?
                if (ivTooltipClose != null) {
                    missingId = R.id.llTooltipContainer
                    val llTooltipContainer = ViewBindings.findChildViewById(this, R.id.llTooltipContainer) as ConstraintLayout?
                    if (llTooltipContainer != null) {
                        missingId = R.id.tvTooltipText
                        val tvTooltipText = ViewBindings.findChildViewById(this, R.id.tvTooltipText) as AppCompatTextView?
                        if (tvTooltipText != null) {
                            return@run TooltipViewBinding(
                                this,
                                ivTooltipArrow,
                                ivTooltipClose,
                                llTooltipContainer,
                                tvTooltipText
                            )
                        }
                    }
                }
            }
            // Reached only when one lookup returned null; getResourceName turns the stored ID into
            // its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // Clipping is turned off so the arrow, which applyPlacement shifts with translationY, is
        // still drawn where it leaves the child bounds.
        clipChildren = false
        clipToPadding = false

        val array = context.obtainStyledAttributes(
            attrs,
            AttributeIds.marginAttr,
            0, 0
        )
        // A missing attribute yields -1, which matches no Style, so fromValue falls back to
        // KEYBOARD_THEMED; the array is recycled only after this read.
        setTooltipStyle(Style.fromValue(array.getInt(0, -1)))
        array.recycle()
    }

    fun setCloseButtonListener(listener: CloseListener) {
        ViewUtils.setClickListener(binding.ivTooltipClose, DelegatingClickListener(0, listener))
    }

    fun setText(text: CharSequence) {
        binding.tvTooltipText.text = text
    }

    /**
     * Sets text color, arrow drawable, container background and close button tints together so
     * every part matches the chosen style.
     */
    fun setTooltipStyle(style: Style) {
        when (style) {
            Style.KEYBOARD_THEMED -> {
                binding.apply {
                    // Colors come from ThemeColors.current at call time, so a later theme change
                    // is not picked up until this method is called again.
                    tvTooltipText.setTextColor(ThemeColors.current.color.textSecondary)
                    ivTooltipArrow.setImageResource(R.drawable.ic_keyboard_colored_tooltip)
                    llTooltipContainer.setBackgroundResource(R.drawable.writing_assistant_keyboard_colored_tooltip_bg)
                    ImageTintHelper.tint(ivTooltipClose, ThemeColors.current.color.textSecondary)
                    // The close button background uses the same text color passed through s4_2.f
                    // with 0.2f, as the blue style does with white.
                    ImageTintHelper.tintBackground(
                        ivTooltipClose, s4_2.f(
                            ThemeColors.current.color.textSecondary, 0.2f
                        )
                    )
                }
            }
            Style.BLUE_COLORED -> {
                binding.apply {
                    tvTooltipText.setTextColor(Color.WHITE)
                    ivTooltipArrow.setImageResource(R.drawable.ic_blue_colored_tooltip)
                    llTooltipContainer.setBackgroundResource(R.drawable.writing_assistant_blue_colored_tooltip_bg)
                    ImageTintHelper.tint(ivTooltipClose, Color.WHITE)
                    ImageTintHelper.tintBackground(ivTooltipClose, s4_2.f(Color.WHITE, 0.2f))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyPlacement(view: TooltipView, placement: Placement) {
            val ivTooltipArrow = view.binding.ivTooltipArrow
            val llTooltipContainer = view.binding.llTooltipContainer
            ivTooltipArrow.visibility =
                if (placement == Placement.HIDDEN) View.GONE else View.VISIBLE

            val containerLayoutParams =
                llTooltipContainer.layoutParams as ConstraintLayout.LayoutParams

            // For TOP_* the container runs from the parent top down to the arrow's top edge,
            // leaving room for the arrow under it; for the rest the container spans the whole
            // parent and the arrow is placed on its top edge.
            when (placement) {
                Placement.TOP_LEFT, Placement.TOP_CENTER, Placement.TOP_RIGHT -> {
                    containerLayoutParams.topToTop = PARENT_ID
                    containerLayoutParams.leftToLeft = PARENT_ID
                    containerLayoutParams.rightToRight = PARENT_ID
                    // bottomToBottom and bottomToTop anchor the same edge, so the unused one is
                    // cleared to UNSET each time, or a value left by an earlier placement would
                    // still apply.
                    containerLayoutParams.bottomToBottom = UNSET
                    containerLayoutParams.bottomToTop = ivTooltipArrow.id
                }
                Placement.BOTTOM_LEFT, Placement.BOTTOM_CENTER, Placement.BOTTOM_RIGHT, Placement.HIDDEN -> {
                    containerLayoutParams.topToTop = PARENT_ID
                    containerLayoutParams.leftToLeft = PARENT_ID
                    containerLayoutParams.rightToRight = PARENT_ID
                    containerLayoutParams.bottomToBottom = PARENT_ID
                    containerLayoutParams.bottomToTop = UNSET
                }
            }

            // Reassigning the params, rather than only mutating them, makes the container request
            // a new layout.
            llTooltipContainer.layoutParams = containerLayoutParams

            val arrowLayoutParams =
                ivTooltipArrow.layoutParams as ConstraintLayout.LayoutParams

            // inversion is true only for the TOP_* cases, where the arrow sits at the parent
            // bottom below the container and is turned to point down.
            val inversion = when (placement) {
                Placement.TOP_LEFT -> {
                    arrowLayoutParams.apply {
                        topToTop = UNSET
                        leftToLeft = PARENT_ID
                        rightToRight = UNSET
                        bottomToTop = UNSET
                        bottomToBottom = PARENT_ID
                        // Left variants offset the arrow from the left edge by m_2.a(context, 18),
                        // right variants from the right edge, and center variants anchor both
                        // sides with no margin so the arrow is centered.
                        leftMargin = m_2.a(view.context, 18)
                        rightMargin = 0
                    }
                    true
                }
                Placement.TOP_CENTER -> {
                    arrowLayoutParams.apply {
                        topToTop = UNSET
                        leftToLeft = PARENT_ID
                        rightToRight = PARENT_ID
                        bottomToTop = UNSET
                        bottomToBottom = PARENT_ID
                        leftMargin = 0
                        rightMargin = 0
                    }
                    true
                }
                Placement.TOP_RIGHT -> {
                    arrowLayoutParams.apply {
                        topToTop = UNSET
                        leftToLeft = UNSET
                        rightToRight = PARENT_ID
                        bottomToTop = UNSET
                        bottomToBottom = PARENT_ID
                        leftMargin = 0
                        rightMargin = m_2.a(view.context, 18)
                    }
                    true
                }
                Placement.BOTTOM_LEFT -> {
                    arrowLayoutParams.apply {
                        topToTop = PARENT_ID
                        leftToLeft = PARENT_ID
                        rightToRight = UNSET
                        // Anchoring the arrow between the parent top and the container top, which
                        // here is also the parent top, centers it on the container's upper edge.
                        bottomToTop = llTooltipContainer.id
                        bottomToBottom = UNSET
                        leftMargin = m_2.a(view.context, 18)
                        rightMargin = 0
                    }
                    false
                }
                Placement.BOTTOM_CENTER -> {
                    arrowLayoutParams.apply {
                        topToTop = PARENT_ID
                        leftToLeft = PARENT_ID
                        rightToRight = PARENT_ID
                        bottomToTop = llTooltipContainer.id
                        bottomToBottom = UNSET
                        leftMargin = 0
                        rightMargin = 0
                    }
                    false
                }
                // HIDDEN shares BOTTOM_RIGHT's constraints; the arrow is GONE anyway, but keeping
                // it in the bottom group matches the container layout chosen above.
                Placement.BOTTOM_RIGHT, Placement.HIDDEN -> {
                    arrowLayoutParams.apply {
                        topToTop = PARENT_ID
                        leftToLeft = UNSET
                        rightToRight = PARENT_ID
                        bottomToTop = llTooltipContainer.id
                        bottomToBottom = UNSET
                        leftMargin = 0
                        rightMargin = m_2.a(view.context, 18)
                    }
                    false
                }
            }

            // Change arrow rotate according to placement.
            ivTooltipArrow.rotation = if (inversion) 180f else 0f

            // One dip of offset; applyDimension scales it by density, e.g. 1 dp at density 3.0
            // gives 3 px, and coerceAtLeast keeps it at 1 px on densities below 1, e.g. 0.75.
            val pixelMargin = 1

            val arrowTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, pixelMargin.toFloat(),
                view.context.resources.displayMetrics
            ).coerceAtLeast(1f)

            // Top placements push the arrow down by that amount and bottom placements pull it up,
            // so in both cases it moves outward past the parent edge.
            ivTooltipArrow.translationY = if (inversion) arrowTop else -arrowTop
            // Reassigned like the container params so the new arrow constraints and margins
            // trigger a layout.
            ivTooltipArrow.layoutParams = arrowLayoutParams
        }
    }
}
