/*
 * A FrameLayout placeholder that hands out child views from a ViewInflater set up with the
 * resource ID read from its XML attributes. Each view it returns is attached as a full-size child
 * whenever it has no parent yet.
 */
package com.ixtebex.common.ui.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.clusterdev.malayalamkeyboard.R
import theme.InflateCallback
import theme.ViewInflater
import logging.LogUtils
import views.InflateListener
import utils.RequestExecutor

class LazyView : FrameLayout {
    val inflater: ViewInflater

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.LazyView
        )
        // Index 0 of R.styleable.LazyView is read as a resource ID, 0 when absent, and handed to
        // ViewInflater.
        inflater = ViewInflater(context, array.getResourceId(0, 0))
        array.recycle()
    }

    fun <T> inflate(viewClass: Class<T>): T where T : View {
        // inflate calls obtain with true and turns a null result into a NullPointerException
        // through !!, while getInflatedView passes false and returns null instead.
        val inflatedView = inflater.obtain(viewClass, true)!!
        // The parent check keeps repeat calls from adding the same view twice, which addView would
        // reject with IllegalStateException.
        if (inflatedView.parent == null) {
            addView(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return inflatedView
    }

    fun <T> getInflatedView(viewClass: Class<T>): T? where T : View {
        val inflatedView = inflater.obtain(viewClass, false)
        if (inflatedView != null && inflatedView.parent == null) {
            addView(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return inflatedView
    }

    fun <T> setInflateListener(viewClass: Class<T>, listener: InflateListener) where T : View {
        // Off the main thread the call is only logged and the existing callback stays in place.
        if (!RequestExecutor.isMainThread()) {
            LogUtils.debug("LazyView setInflateListener can only be called on main thread")
            return
        }
        inflater.inflateCallback = InflateCallback(0, listener)
    }
}
