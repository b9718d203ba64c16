/*
 * Moves a view down just enough to clear a header when the view is vertically centred in a parent
 * of fixed height. The view's height and the header's bottom are read only when run() executes, so
 * the result depends on layout having already taken place. The view's margin is left as it was
 * when its layout params are not margin params.
 */
package sticker

import android.view.View
import android.view.ViewGroup
import app.screen.PreviewScreen

class PreviewPositionRunnable : Runnable {
    val outerView: View
    val parentHeight: Int
    val screen: PreviewScreen


    constructor(outerView: View, parentHeight: Int, screen: PreviewScreen) {
        this.outerView = outerView
        this.parentHeight = parentHeight
        this.screen = screen
    }

    // Shifts the vertically centred view down by as much as it would overlap the header, when it still fits below it.
    override fun run() {
        val height: Int = outerView.height
        val centeredTop: Int = (parentHeight - height) / 2
        val headerBottom: Int = screen.binding.header.bottom
        val overlapsHeader: Boolean = centeredTop < headerBottom
        val fitsBelowHeader: Boolean = outerView.height + headerBottom <= parentHeight
        // Example: parentHeight 1000 and height 400 give centeredTop 300; with headerBottom 350
        // the view overlaps, and 400 + 350 = 750 fits within 1000, so shift is 50. A view taller
        // than the space below the header gets shift 0 and stays centred.
        val shift: Int = if (overlapsHeader && fitsBelowHeader) (headerBottom - centeredTop) else 0

        if (outerView.layoutParams is ViewGroup.MarginLayoutParams) {
            val currentParams = outerView.layoutParams as? ViewGroup.MarginLayoutParams
            // Reassigning layoutParams requests a new layout, so the margin is written only when
            // it actually changes. A missing current params value counts as a margin of 0.
            if (shift != (currentParams?.topMargin ?: 0)) {
                val layout_params: ViewGroup.MarginLayoutParams =
                    outerView.layoutParams as ViewGroup.MarginLayoutParams
                layout_params.topMargin = shift
                outerView.layoutParams = layout_params
            }
        }
    }
}
