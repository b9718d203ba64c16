/*
 * Hosts Compose UI inside a classic Android View and renders TopViewContent with the current
 * top-view state, the expanded state and the view model. Writing through setTopViewState updates
 * Compose state, so the content recomposes. setViewModel must run before the first composition,
 * because Content reads the lateinit field.
 */
package com.ixtebex.topview.unifiedmenu.featurerow

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import com.ixtebex.topview.unifiedmenu.ExpandedState
import views.setClickListener
import ej.TopViewContent
import ij.ColorsProvider
import l0.y_2

class NormalStateFeatureIconsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    // Content reads .value during composition, so each setTopViewState call recomposes it.
    private val topViewState = mutableStateOf(TopViewState.NONE)
    private val expandedState = ExpandedState.create(false)
    // If this is still unset when Content first composes, reading it throws.
    private lateinit var vm: TopViewViewModel

    init {
        setClickListener { /* NO-OP */ }
    }

    fun setTopViewState(topViewState: TopViewState) {
        this.topViewState.value = topViewState
    }

    @Composable
    override fun Content() {
        val density = LocalDensity.current
        // Keep the screen density but fix the font scale at 1
        val newDensity = Density(density.density, 1f)
        // Overriding LocalDensity for this subtree keeps text sizes off the user's font-size
        // setting (a font scale of 1.3 becomes 1), while dp sizes still follow the screen density.
        CompositionLocalProvider(
            LocalDensity provides newDensity,
            y_2.d() provides ColorsProvider.provide(),
        ) {
            TopViewContent(
                topViewState = topViewState.value,
                modifier = Modifier.fillMaxSize(),
                state = expandedState,
                viewModel = vm,
            )
        }
    }

    fun setViewModel(vm: TopViewViewModel) {
        this.vm = vm
    }
}
