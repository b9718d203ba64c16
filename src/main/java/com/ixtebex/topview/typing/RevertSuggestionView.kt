/*
 * Renders one suggestion chip in the typing top view: setState either clears the label or fills it
 * with the ic_undo or ic_revert drawable plus the state's text, and routes taps back to a view
 * model. setViewModel must be called before the first tap, because the click handler reads that
 * lateinit property.
 */
package com.ixtebex.topview.typing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import databinding.RevertSuggestionBinding
import views.ViewClicks as ViewUtils

class RevertSuggestionView
constructor(cxt: Context, attrs: AttributeSet) : ConstraintLayout(cxt, attrs) {
  private val binding = RevertSuggestionBinding.inflate(LayoutInflater.from(context), this)

  // Set only through setViewModel; reading it before then throws
  // UninitializedPropertyAccessException.
  private lateinit var topViewViewModel: TopViewViewModel

  /** Shows the given suggestion state and binds the item click to it. */
  fun setState(state: TopViewState.SuggestionState) {
    when (state) {
      // Empty passes zero resource ids to remove every compound drawable and blanks the text.
      TopViewState.SuggestionState.Empty -> {
        binding.tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvLabel.text = ""
      }
      is TopViewState.SuggestionState.Undo -> {
        val left = AppCompatResources.getDrawable(context, R.drawable.ic_undo)
        binding.tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null)
        binding.tvLabel.text = state.text
      }

      is TopViewState.SuggestionState.Revert -> {
        val left = AppCompatResources.getDrawable(context, R.drawable.ic_revert)
        binding.tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null)
        binding.tvLabel.text = state.text
      }
    }

    // The click listener is set on every call with the current state captured, including Empty.
    ViewUtils.setOnClick(binding.flItem) { onItemClick(state) }
  }

  fun setViewModel(topViewViewModel: TopViewViewModel) {
    this.topViewViewModel = topViewViewModel
  }

  private fun onItemClick(state: TopViewState.SuggestionState) {
    topViewViewModel.onSuggestionClicked(state)
  }

  companion object
}
