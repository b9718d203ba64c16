package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose horizontal edges fade out where more items scroll in. */
class FadingEdgeRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    init {
        isHorizontalFadingEdgeEnabled = true
    }
}
