package app.handwriting

import com.clusterdev.malayalamkeyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Shows the slow internet text on the handwriting loading view when the given scope is still
 * active after a minute.
 */
class SlowInternetNotifier(private val controller: HandwritingController) {

    suspend fun showSlowInternetMessage(scope: CoroutineScope) {
        // One minute in milliseconds; the check below keeps the slow internet text off a view
        // whose scope was cancelled meanwhile.
        delay(1000 * 60)

        // Check is still active
        if (scope.isActive) {
            controller.binding.loadingText.setText(R.string.handwriting_loading_text_slow_internet)
        }
    }
}
