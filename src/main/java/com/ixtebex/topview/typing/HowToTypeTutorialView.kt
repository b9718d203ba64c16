/*
 * Shows a hint telling the user how to type in the keyboard's language. Tapping it calls
 * showPopup, records the click twice, and then opens the tutorial URL.
 */
package com.ixtebex.topview.typing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.clusterdev.malayalamkeyboard.R
import analytics.Analytics
import tracking.TrackingEvent
import links.Launcher
import links.UrlProvider
import java.util.Locale
import settings.AppState
import utils.ViewUtils
import events.EventBus
import databinding.HowToTypeTutorialBinding

class HowToTypeTutorialView
constructor(cxt: Context, attrs: AttributeSet) : ConstraintLayout(cxt, attrs) {

  private val binding: HowToTypeTutorialBinding =
      HowToTypeTutorialBinding.inflate(LayoutInflater.from(context), this, true)

  // Lowercases with Locale.ENGLISH so the result does not change with the device locale.
  init {
    binding.tvTutorialText.text = context.getString(
        R.string.how_to_type_in_keyboard_tutorial,
        context.getString(R.string.language_name).lowercase(Locale.ENGLISH))
    ViewUtils.setClickListener(binding.flItem) { onTutorialClick(it) }
  }

  // The URL opens only after the popup call and both tracking calls have run.
  private fun onTutorialClick(
    clickedView: View,
  ) {
    AppState.getInstance().showPopup(0, clickedView)
    Analytics.logEvent(context, TrackingEvent.TOPVIEW_TYPING_HINT_CLICKED)
    EventBus.track(TrackingEvent.TOPVIEW_TYPING_HINT_CLICKED)
    Launcher.openUrl(context, UrlProvider.getTutorialUrl(context), true)
  }
}
