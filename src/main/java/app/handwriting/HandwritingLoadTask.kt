package app.handwriting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The loading coroutine startHandwriting runs while the model loads: after a minute it shows the
 * slow internet text, unless the job was cancelled first.
 */
object HandwritingLoadTask {
    @JvmStatic
    fun launch(controller: HandwritingController): Job =
        CoroutineScope(Dispatchers.Main).launch {
            SlowInternetNotifier(controller).showSlowInternetMessage(this)
        }
}
