/*
 * A message pill that shows HTML-formatted text, an optional close button and an optional icon in
 * a left or right slot. Close and pill taps go to a controller supplied through setController;
 * until one is set those taps do nothing. bindMessage re-applies text, close button, padding and
 * icon on each call and hides any slot not in use, so at most one icon slot is visible.
 * playIconAnimation then finds the visible slot and has the controller animate its icon.
 */
package com.ixtebex.quickmessages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import databinding.IconSlotBinding
import databinding.QuickMessageBinding
import util.setSafeOnClickListener
import util.setSafeOnClickListenerWithHaptics

class QuickMessageView
    @JvmOverloads
    constructor(
        cxt: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(cxt, set, defStyleAttr) {
        // Null until setController is called; the safe calls below turn taps made before then into
        // no-ops.
        private var controller: QuickMessagesController? = null
        private val binding: QuickMessageBinding =
            QuickMessageBinding.inflate(LayoutInflater.from(context), this)

        init {
            binding.ivClose.setSafeOnClickListenerWithHaptics {
                controller?.onCloseClicked()
            }
            binding.clPill.setSafeOnClickListenerWithHaptics {
                // A pill tap always reports false to the controller.
                controller?.onPillClicked(false)
            }
            // The root gets no handler, so only the close button and pill react to taps.
            binding.root.setSafeOnClickListener(null)
        }

        // Hides the slot, drops its drawable and calls k on its animation view, so a hidden slot
        // holds no image.
        private fun hideIconSlot(slot: IconSlotBinding) {
            slot.root.visibility = View.GONE
            slot.ivIcon.setImageDrawable(null)
            slot.animationView.k()
        }

        // Shows the icon in one slot (left or right) and hides the other.
        private fun bindIcon(twilight: Boolean, iconState: QuickMessagesController.IconState) {
            // twilight true makes the left slot active and hides the right one, e.g. isIconOnLeft
            // = true puts the icon on the left.
            val (activeSlot, hiddenSlot) =
                if (twilight) {
                    binding.clIconLeft to binding.clIconRight
                } else {
                    binding.clIconRight to binding.clIconLeft
                }
            // The other slot is hidden first so both never show at once.
            hideIconSlot(hiddenSlot)

            with(activeSlot) {
                root.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the slot's size when there is no icon; the
                // shimmer instead disappears entirely when absent.
                ivIcon.visibility = if (iconState.icon == null) View.INVISIBLE else View.VISIBLE
                cvShimmer.visibility = if (iconState.shimmer == null) View.GONE else View.VISIBLE

                ivIcon.setImageDrawable(iconState.icon)
                animationView.t()
            }
        }

        fun playIconAnimation(animation: QuickMessage.Icon.IconAnimation) {
            val activeSlot =
                if (binding.clIconLeft.root.visibility == VISIBLE) {
                    binding.clIconLeft
                } else {
                    binding.clIconRight
                }
            QuickMessagesController.animateIcon(activeSlot.ivIcon, animation)
        }

        fun bindMessage(
            currentQuickMessage: QuickMessage,
            iconState: QuickMessagesController.IconState,
        ) {
            // displayText wins when non-null, otherwise text is used; either is parsed as HTML in
            // compact mode.
            binding.tvMessage.text =
                HtmlCompat.fromHtml(
                    currentQuickMessage.displayText ?: currentQuickMessage.text,
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                )

            binding.ivClose.isVisible = currentQuickMessage.isDismissible
            // The two end spacers swap: 4dp sits beside the close button, 12dp is used when there
            // is none.
            binding.end4dpPadding.isVisible = currentQuickMessage.isDismissible
            binding.end12dpPadding.isVisible = !currentQuickMessage.isDismissible
            if (currentQuickMessage.hasIcon) {
                bindIcon(currentQuickMessage.isIconOnLeft, iconState)
            } else {
                // Without an icon both slots are cleared, which also drops any icon from the
                // previous message.
                hideIconSlot(binding.clIconRight)
                hideIconSlot(binding.clIconLeft)
            }
        }

        fun setController(quickMessagesController: QuickMessagesController) {
            this.controller = quickMessagesController
        }
    }
