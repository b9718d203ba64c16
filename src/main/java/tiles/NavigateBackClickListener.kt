package tiles

import android.view.View
import com.ixtebex.vellabex.PromotedTile
import com.ixtebex.vellabex.VellaBexView

/**
 * Back in the tiles' drill-down header: shows the page the current one was opened from, or the
 * current page again while an app suggestion of it is loading. Without an active page, or on a
 * page with no previous one, the tap is ignored.
 */
class NavigateBackClickListener(private val view: VellaBexView) : View.OnClickListener {
    override fun onClick(v: View) {
        val controller = view.controller
        val page = controller.activeResult ?: return
        val previousPage = page.previousPage ?: return
        // Read first: the next two calls cancel the requests and clear the pending trigger.
        val showingAppSuggestion = controller.pendingTrigger is PromotedTile.AppSuggestionTile
        controller.cancelPendingRequests(true)
        controller.clearPendingTrigger()
        if (showingAppSuggestion) {
            controller.showCampaign(page, null)
            return
        }
        controller.resultsByKey[previousPage]?.let { controller.showCampaign(it, null) }
    }
}
