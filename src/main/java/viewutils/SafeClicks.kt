package viewutils

import android.view.View
import utils.ViewUtils

/**
 * The view's click listener, safe against double taps: a click within 500 ms of the last one
 * passed on is dropped (utils.ViewUtils.setThrottledClickListener).
 */
fun View.setOnClickListenerSafe(listener: View.OnClickListener) {
    ViewUtils.setThrottledClickListener(this, listener)
}
