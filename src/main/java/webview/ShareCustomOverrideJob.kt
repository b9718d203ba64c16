/*
 * Wires activity-bound helpers into a DownloadFileJob and runs it. run builds each helper from
 * activity and the share data held by the constructor, hands them over as the job's function-typed
 * parameters, and then executes the download on Dispatchers.IO.
 */
package webview

import cleanup.CleanupCallback
import com.ixtebex.quickmessages.webview.QuickWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import progress.ProgressUpdater
import app.settings.ExplainerStateUpdater

internal class ShareCustomOverrideJob(
    private val url: String,
    private val activity: QuickWebViewActivity,
    private val fileName: String,
    private val text: String,
    private val position: Int?,
    private val subject: String,
    private val body: String,
    private val recipients: List<String>,
) {

    suspend fun run(scope: CoroutineScope) {
        val fileProvider = FileProvider(activity, fileName)
        val progressUpdater = ProgressUpdater(1, activity)
        // This helper becomes the job's shareCallback, so it receives the file only after a
        // download finishes without an exception.
        val fileResultCallback = FileResultCallback(activity, text, position, subject, body, recipients)
        val cleanupCallback = CleanupCallback(1, activity)
        val resultCallback = ExplainerStateUpdater(1, activity)
        // The scope of this withContext block is the one download polls, so cancelling the calling
        // coroutine stops the copy loop between chunks.
        withContext(Dispatchers.IO) {
            DownloadFileJob(
                url = url,
                fileProvider = fileProvider,
                progressUpdater = progressUpdater,
                shareCallback = fileResultCallback,
                cleanupCallback = cleanupCallback,
                resultCallback = resultCallback
            ).download(this)
        }
    }
}
