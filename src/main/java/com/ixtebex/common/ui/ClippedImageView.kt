package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose drawing is clipped to its background's outline (the preview's rounded card). */
class ClippedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        clipToOutline = true
    }
}
