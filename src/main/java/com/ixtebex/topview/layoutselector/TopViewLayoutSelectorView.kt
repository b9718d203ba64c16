/*
 * Shows the selectable input layout modes in a RecyclerView and passes the user's choice to a view
 * model. setViewModel must be called before refresh or any tap, because it creates the adapter and
 * layout managers those rely on. Taps go through onClickItem, and setBusy disables the root and
 * dims the list so taps show a toast instead of selecting.
 */
package com.ixtebex.topview.layoutselector

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions2.InputLayoutMode as InternalInputMethodModes
import com.ixtebex.topview.TopViewController as TopViewModel
import databinding.TopViewLayoutSelectorBinding
import layoutadapter.TopViewAdapter
import res.Strings
import toast.ToastHelper as Toaster

class TopViewLayoutSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout as a child of this frame.
     */
    private val binding = TopViewLayoutSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These are set only in setViewModel; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TopViewModel
    private lateinit var adapter: TopViewAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * While setBusy has disabled the root, a tap shows a toast instead of selecting; the list still
     * scrolls to the position.
     */
    private fun onClickItem(mode: InternalInputMethodModes, position: Int) {
        if (binding.root.isEnabled) {
            viewModel.selectInputMethodMode(mode)
        } else {
            Toaster.show(Strings.layout_selector_disabled)
        }
        binding.recyclerView.scrollToPosition(position)
    }

    fun setBusy(busy: Boolean) {
        binding.root.isEnabled = !busy
        // While busy, the list is drawn at half opacity.
        binding.recyclerView.alpha = if (busy) 0.5f else 1f
    }

    fun refresh(keepScroll: Boolean) {
        if (!keepScroll) {
            binding.recyclerView.scrollToPosition(0)
        }
        // The span count is read from the adapter again on each refresh; in portrait the grid
        // manager is not attached, so this has no visible effect there.
        gridLayoutManager.spanCount = adapter.spanCount()
        adapter.refreshItems()
    }

    fun setViewModel(viewModel: TopViewModel) {
        this.viewModel = viewModel
        // Orientation is read only here, so a later rotation changes the layout manager only if
        // setViewModel is called again.
        val isLandscapeMode = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        adapter = TopViewAdapter(isLandscapeMode, ::onClickItem)
        // Built in both orientations so refresh can set its span count, but only landscape uses it; portrait
        // gets a horizontal list.
        gridLayoutManager = GridLayoutManager(getContext(), adapter.spanCount(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // A fixed size lets the RecyclerView skip relayout when its items change, and the null
        // animator makes refreshItems updates appear without animation.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager =
            if (isLandscapeMode) gridLayoutManager else LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
    }
}
