package sticker

import android.view.View

/** The sticker preview's more-actions menu, shown from the view tapped. */
interface StickerActionCallback {
    fun showMoreActions(view: View)
}
