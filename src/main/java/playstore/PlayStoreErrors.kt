package playstore

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The Play Store result that an install-referrer error leaves, and the hand-over to the coroutine that waits for it. */
object PlayStoreErrors {

    /**
     * The result that stands for the error; none for a lost connection, which the next start
     * tries again.
     */
    @JvmStatic
    fun resultForError(error: String): PlayStoreResult? =
        if (error == "SERVICE_DISCONNECTED") null else PlayStoreResult(null, 0L, 0L, error)

    @JvmStatic
    fun cacheResult(result: PlayStoreResult) {
        PlayStoreData.instance.setResult(result)
    }

    @JvmStatic
    fun resume(continuation: CancellableContinuation<PlayStoreResult?>, result: PlayStoreResult?) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
