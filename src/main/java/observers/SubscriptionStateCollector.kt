package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import common.CopyCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands each value of the state flow to the callback while the fragment is started, so the
 * callback only runs while the fragment's view exists.
 */
class SubscriptionStateCollector(
    private val fragment: Fragment,
    private val flow: StateFlow<Any?>,
    private val callback: CopyCallback<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { callback.onResult(it) }
        }
    }
}
