/*
 * Shows a list of suggestion modes in a frame whose inflated layout holds a RecyclerView.
 * showModes fills the list with an adapter over the controller and modes, and makes a tap on the
 * root dismiss through that controller; setMenuPosition and limitMenuHeight then place and shrink
 * the list.
 */
package com.ixtebex.topview.typing.suggestionsmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import suggestionmenu.SuggestionMenuAdapter
import suggestionmenu.SuggestionMenuController
import suggestionmenu.SuggestionMode
import databinding.SuggestionInputMethodMenuBinding
import recyclerutils.RecyclerViewUtils
import viewutils.ViewUtils

class SuggestionInputMethodMenuView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
  private val binding = SuggestionInputMethodMenuBinding.inflate(LayoutInflater.from(context), this)

  val menuView: RecyclerView
    get() = binding.rvItems

  fun limitMenuHeight(height: Int) {
    // This only shrinks the list: at 300 px tall with a limit of 200 it becomes 200, while at 150
    // px it is left alone. Before layout the height is 0, so nothing changes.
    if (binding.rvItems.height > height) {
      RecyclerViewUtils.setHeight(binding.rvItems, height)
    }
  }

  fun showModes(
      controller: SuggestionMenuController,
      modes: List<SuggestionMode?>,
      rootWidth: Int
  ) {
    val adapter = SuggestionMenuAdapter(controller, modes)
    binding.rvItems.adapter = adapter
    binding.rvItems.layoutManager = LinearLayoutManager(binding.rvItems.context)
    // With no item animator, changes to the adapter appear without animation.
    binding.rvItems.itemAnimator = null

    RecyclerViewUtils.setOffset(binding.rvItems, rootWidth)
    ViewUtils.setOnClickListener(binding.root) { _: View -> controller.dismiss() }
  }

  // The x and y view properties place the list in its parent's coordinates, not the screen's.
  fun setMenuPosition(x: Float, y: Float) {
    binding.rvItems.x = x
    binding.rvItems.y = y
  }
}
