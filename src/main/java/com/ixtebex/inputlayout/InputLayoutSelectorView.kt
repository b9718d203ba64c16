/*
 * Shows a page for choosing the keyboard's input layout. The keyboard passed to
 * setDeshSoftKeyboard is used by show(), by the back button and by item taps, so it must be set
 * first. show() rebuilds the list from AppState flags, sizes the page, and marks and scrolls to
 * the saved layout. Tapping an item applies it at once, and back reapplies the adapter's current
 * layout.
 */
package com.ixtebex.inputlayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.clusterdev.malayalamkeyboard.R
import settings.AppState
import utils.AttrUtils
import utils.ViewUtils
import events.AnalyticsEvents
import events.EventBus
import analytics.Analytics
import databinding.InputLayoutSelectorBinding
import extensions.toArrayList
import layouts.InputLayout
import layouts.InputLayoutAdapter
import keyboard.DeshSoftKeyboard

@SuppressLint("CustomViewStyleable")
class InputLayoutSelectorView
constructor(cxt: Context, attrs: AttributeSet) : LinearLayout(cxt, attrs) {

  // lateinit, so any use before setDeshSoftKeyboard throws UninitializedPropertyAccessException.
  private lateinit var mDeshSoftKeyboard: DeshSoftKeyboard

  private val binding = InputLayoutSelectorBinding.inflate(LayoutInflater.from(cxt), this, true)
  // Each tap logs two analytics events and then assigns the tapped layout to the keyboard.
  private val layoutAdapter: InputLayoutAdapter =
      InputLayoutAdapter(
          { inputLayout ->
            Analytics.logEvent(mDeshSoftKeyboard, inputLayout.firebaseAnalyticsEvent)
            EventBus.post(AnalyticsEvents.UiEvent(inputLayout.rawAnalyticsUIEvent))
            mDeshSoftKeyboard.inputLayout = inputLayout
          },
          AttrUtils.getColorStateList(cxt, attrs, 53, 55))

  init {
    ViewUtils.setClickListener(binding.biInputLayoutSelector) { onBackClick(it) }
    binding.tvInputLayoutHint.text = context.resources.getString(
        R.string.input_layout_hint, context.getString(R.string.language_name))
    layoutAdapter.setHasStableIds(true)
    binding.rvInputLayouts.setAdapter(layoutAdapter)
  }

  // Applies the adapter's current layout to the keyboard before calling showPopup with 0 and the
  // back button.
  private fun onBackClick(clickedView: View) {
    EventBus.post(AnalyticsEvents.UiEvent("input_layout_back"))
    val currentLayout = layoutAdapter.currentLayout
    mDeshSoftKeyboard.inputLayout = currentLayout
    AppState.getInstance().showPopup(0, clickedView)
  }

  // Writes the height back through the layoutParams setter so the change is applied.
  private fun setHeightOfPage(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
  }

  fun hide() {
    setVisibility(View.GONE)
  }

  fun setDeshSoftKeyboard(deshSoftKeyboard: DeshSoftKeyboard) {
    mDeshSoftKeyboard = deshSoftKeyboard
  }

  // LATIN is always listed first, followed by the native layout and then handwriting when their
  // flags are on.
  fun show() {
    val inputLayouts = listOf(InputLayout.LATIN).toArrayList()
    if (AppState.getInstance().current.nativeLayoutEnabled) {
      inputLayouts.add(InputLayout.NATIVE_LAYOUT)
    }
    if (AppState.getInstance().current.handwritingEnabled) {
      inputLayouts.add(InputLayout.HANDWRITING)
    }
    layoutAdapter.setLayouts(inputLayouts)
    // The column count equals the number of layouts, so every item fits in one row; with both
    // flags on there are 3 columns.
    binding.rvInputLayouts.setLayoutManager(GridLayoutManager(getContext(), inputLayouts.size))
    setHeightOfPage(mDeshSoftKeyboard.mKeyboardSwitcher.getKeyboardHeight())
    setVisibility(View.VISIBLE)
    // The saved layout is marked only after setLayouts, so the selection applies to the new list.
    val selectedInputLayout = AppState.getInstance().current.currentInputLayout
    layoutAdapter.setSelectedLayout(selectedInputLayout)
    binding.rvInputLayouts
        .getLayoutManager()!!
        .scrollToPosition(layoutAdapter.getSelectedPosition())
  }
}
