/*
 * A font picker view whose horizontal list of fonts replaces a loading indicator once the fonts
 * are available. On show(), fonts already loaded are shown at once; otherwise one background
 * coroutine loads them, then switches to the main thread to notify the view model, reveal the list
 * and position it at the selected font. The view model is only reachable through vm, so
 * setViewModel must be called before the icon is clicked, a font is picked or a load finishes.
 * Detaching the view cancels any load still running.
 */
package com.ixtebex.customfont

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtebex.topview.TopViewViewModel
import databinding.CustomFontBinding
import fonts.FontAdapter
import fonts.FontStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.Styleable
import util.obtainColorStateList
import util.setSafeOnClickListenerWithHaptics

@SuppressLint("CustomViewStyleable")
class CustomFontView(cxt: Context, attrs: AttributeSet) : FrameLayout(cxt, attrs) {
    private val binding: CustomFontBinding =
        CustomFontBinding.inflate(LayoutInflater.from(cxt), this, true)
    private var adapter: FontAdapter
    private var job: Job? = null
    /**
     * Being lateinit, reading this before setViewModel throws
     * UninitializedPropertyAccessException, which any click or load completion would trigger.
     */
    lateinit var vm: TopViewViewModel

    init {
        // The tint comes from the customFontView styleable attributes and is handed to the adapter
        // as its icon style.
        val tintList =
            cxt.obtainColorStateList(
                attrs,
                Styleable.customFontView, Styleable.customFontViewTint,
            )
        binding.biCustomFont.setSafeOnClickListenerWithHaptics {
            vm.onCustomFontIconClicked()
        }
        // Horizontal and not reversed, so index 0 is the leftmost font.
        binding.rvFonts.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = FontAdapter(
            iconStyle = tintList!!,
            onFontSelected = { fontName ->
                vm.onFontSelected(fontName)
            }
        ).apply {
            setHasStableIds(true)
        }
        binding.rvFonts.adapter = adapter
    }

    private fun showFontList() {
        // When the view or an ancestor is not visible, this returns before swapping visibility, so
        // a loading indicator shown by show() stays up.
        if (!isShown) {
            return
        }
        // The selected font's index in the store's list, passed to the layout manager so the list
        // opens at that font.
        val selectedIndex = FontStore.getFontPosition(FontStore.getSelectedFont())

        binding.rvFonts.isVisible = true
        binding.pbLoading.isVisible = false

        val layoutManager = binding.rvFonts.layoutManager
        layoutManager!!.B1(selectedIndex)
    }

    // Loads the fonts in the background once, then shows the list on the main thread.
    fun show() {
        if (FontStore.areFontsLoaded()) {
            showFontList()
            return
        }
        // A load already running is not started twice; a finished or cancelled job lets a new load
        // begin.
        if (job?.isActive == true) {
            return
        }
        binding.pbLoading.isVisible = true
        binding.rvFonts.isVisible = false
        // Loading runs on the Default dispatcher; views are touched only inside the Main block
        // below.
        job = GlobalScope.launch(Dispatchers.Default) {
            FontStore.loadFonts()
            withContext(Dispatchers.Main) {
                vm.onFontsLoaded()
                showFontList()
                adapter.l()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // If this happens before the Main block starts, withContext throws CancellationException
        // and the view updates are skipped.
        job?.cancel()
        super.onDetachedFromWindow()
    }

    fun setViewModel(topViewViewModel: TopViewViewModel) {
        vm = topViewViewModel
    }
}
