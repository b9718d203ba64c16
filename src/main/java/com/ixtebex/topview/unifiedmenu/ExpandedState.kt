package com.ixtebex.topview.unifiedmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the unified menu's feature row is expanded, as Compose state so the row redraws. */
class ExpandedState private constructor(expanded: Boolean) {
    val expanded: MutableState<Boolean> = mutableStateOf(expanded)

    companion object {
        @JvmStatic
        fun create(expanded: Boolean): ExpandedState = ExpandedState(expanded)
    }
}
