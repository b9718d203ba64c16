/*
 * Runs a suspend block and passes its outcome to completer: a value goes to a, other throwables to
 * b, and cancellation to cancelFuture.
 */
package work

import e3.b
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class FutureLauncherJob<T : Any>(private val block: suspend CoroutineScope.() -> T,
    private val completer: b<T>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result: T
        try {
            result = scope.block()
        } catch (_: CancellationException) {
            cancelFuture()
            return
        } catch (thr: Throwable) {
            completer.b(thr)
            return
        }

        // Cancellation while handing over the result also leads to cancelFuture.
        try {
            completer.a(result)
        } catch (_: CancellationException) {
            cancelFuture()
        } catch (thr: Throwable) {
            completer.b(thr)
        }
    }

    private fun cancelFuture() {
        completer.d = true
        completer.b?.let {
            // Fields are cleared only if cancel(true) succeeds.
            if (it.y.cancel(true)) {
                // Clean up the job state
                completer.a = null
                completer.b = null
                completer.c = null
            }
        }
    }
}
