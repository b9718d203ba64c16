/*
 * A ConstraintLayout that inflates settings_item_dummy_view into itself at construction, so the
 * same content appears whether the view is built from XML or code.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.clusterdev.malayalamkeyboard.R

class SettingsItemDummyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.settings_item_dummy_view, this)
    }
}
