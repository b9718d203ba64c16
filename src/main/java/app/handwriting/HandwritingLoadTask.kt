package app.handwriting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loading coroutine startHandwriting launches while the model loads: after a minute it shows
 * the slow internet text, unless the job was cancelled first.
 */
class HandwritingLoadTask(
    private val controller: HandwritingController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SlowInternetNotifier(controller).showSlowInternetMessage(scope)
    }
}
