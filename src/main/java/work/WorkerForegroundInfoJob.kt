/*
 * Placeholder that logs "Not implemented" and always returns null.
 */
package work

import androidx.work.CoroutineWorker
import util.LogUtils

internal class WorkerForegroundInfoJob(private val worker: CoroutineWorker) {
    suspend operator fun invoke(): Any? {
        LogUtils.d("Not implemented")
        return null
    }
}
