package com.ixtebex.topview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.quickmessages.QuickMessageAnimations
import databinding.TopViewIconBinding
import icons.TopIconState
import theme.ThemeManager

@SuppressLint("CustomViewStyleable")
class TopViewIcon
@JvmOverloads
constructor(
  cxt: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(cxt, attrs, defStyleAttr) {
  private val binding = TopViewIconBinding.inflate(LayoutInflater.from(context), this, true)

  private var iconRes = 0
  private var activeTint: Int? = null
  private var hasRoundedBg = false
  private var enabled = true
  private var roundedTint: Int? = null
  private var defaultTint: Int? = null

  init {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.TopViewIcon, 0, 0)
    setIcon(ta.getResourceId(R.styleable.TopViewIcon_icon, 0))
    setHasRoundedBg(ta.getBoolean(R.styleable.TopViewIcon_hasRoundedBg, false))
    val tintAttrs = context.obtainStyledAttributes(attrs, R.styleable.IconTint, 0, 0)
    // Missing tint attributes fall back to 0, so after init both tints are non-null and the first
    // setState always applies one.
    roundedTint = tintAttrs.getColor(R.styleable.IconTint_roundedTint, 0)
    defaultTint = tintAttrs.getColor(R.styleable.IconTint_defaultTint, 0)
    tintAttrs.recycle()
    ta.recycle()

    // Attributes are read; apply the default state.
    setState(TopIconState.NORMAL)
  }

  private fun setLottieHighlightedState(view: LazyView) {
    view.getView(View::class.java)
    view.setVisibility(View.VISIBLE)
  }

  /**
   * Bind an icon drawable and run its animation once per call id.
   *
   * @param drawable The drawable to show in the icon view.
   * @param iconState The icon state providing animation/callId info.
   * @param onAnimCallIdSeen Called with callId when the animation started (to mark as seen).
   */
  fun bindIcon(
    drawable: Drawable?,
    iconState: TopViewState.IconState.IconData,
    onAnimCallIdSeen: (Long) -> Unit,
  ) {
    binding.ivIcon.setImageDrawable(drawable)

    val callId = iconState.callId()
    // The animation runs only for a call id not yet marked seen; the callback lets the caller
    // record it so rebinds skip it.
    if (iconState.seenCallId() != callId) {
      QuickMessageAnimations.animate(binding.ivIcon, iconState.animation())

      // Mark call as seen to avoid repeating on rebinds.
      onAnimCallIdSeen(callId)
    }

    // Clear previous tint if any.
    binding.ivIcon.imageTintList = null
  }

  fun setHasRoundedBg(value: Boolean) {
    hasRoundedBg = value
  }

  fun setIcon(resId: Int) {
    // Skips reloading an unchanged resource; iconRes starts at 0, so a missing icon attribute
    // leaves the view without an image.
    if (iconRes != resId) {
      iconRes = resId
      binding.ivIcon.setImageResource(resId)
    }
  }

  /** Sets the state of the icon */
  fun setState(iconState: TopIconState) {
    // Reset every overlay and the filter first so nothing from the previous state survives; then
    // exactly one of ripple or rounded background is shown.
    binding.ivIcon.clearColorFilter()
    binding.ivBackground.visibility = GONE
    binding.normalRipple.visibility = GONE
    binding.chatbotHighlightLottieView.visibility = GONE
    binding.unifiedMenuHighlightLottie.visibility = GONE
    binding.vNew.visibility = GONE
    binding.normalRipple.visibility = if (!hasRoundedBg) VISIBLE else GONE
    binding.ivBackground.visibility = if (hasRoundedBg) VISIBLE else GONE

    enabled = iconState.isEnabled
    // Disabled states keep the icon visible at half opacity.
    binding.ivIcon.alpha = if (iconState.isEnabled) 1.0f else 0.5f

    when (iconState) {
      TopIconState.NORMAL,
      TopIconState.UNSUPPORTED, -> {}
      TopIconState.DISABLED_NO_ACTION,
      TopIconState.DISABLED_FOR_FIELD, -> {}
      TopIconState.RED_DOT_HIGHLIGHT -> {
        binding.vNew.visibility = VISIBLE
      }

      TopIconState.CHAT_BOT_HIGHLIGHT -> {
        setLottieHighlightedState(binding.chatbotHighlightLottieView)
      }

      TopIconState.ICON_HIGHLIGHT -> {
        setLottieHighlightedState(binding.unifiedMenuHighlightLottie)
        // For rounded icons, apply highlight color filter
        if (hasRoundedBg) {
          binding.ivIcon.setColorFilter(ThemeManager.get().colors.highlight())
        }
      }
    }
    // Rounded icon has different tint color.
    val tint =
      if (hasRoundedBg) {
        roundedTint
      } else {
        defaultTint
      }

    // activeTint starts null, so the first call always applies a tint; later calls only touch it
    // when the chosen tint changes.
    if (tint != activeTint) {
      activeTint = tint
      binding.ivIcon.imageTintList = tint?.let { ColorStateList.valueOf(it) }
    }
  }
}
