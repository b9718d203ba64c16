/*
 * Runs one status save on the IO dispatcher, then updates StatusController's shared state: a
 * success records the status and notifies the callback, and a failure shows a toast.
 */
package downloadstatus

import dynamicevent.AnalyticsEvent as AnalyticsEvents
import com.clusterdev.malayalamkeyboard.R
import gesture.drag.StatusSaveCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.StatusItem
import toast.ToastHelper
import app.analytics.AnalyticsEvents as Analytics

/** Saves [status] and updates the controller's state with the result. */
internal suspend fun downloadStatus(
    controller: StatusController,
    status: StatusItem,
    callback: StatusSaveCallback,
) {
    val isSaved =
        withContext(Dispatchers.IO) {
            controller.statusLoader.saveStatus(status)
        }
    // Removed in both outcomes, so the status no longer counts as in progress.
    controller.savedStatuses.remove(status)
    if (isSaved) {
        controller.downloadedStatuses.add(status)
        callback.onStatusSaved(status)
        Analytics.log(AnalyticsEvents.WH_STATUS_SAVED)
    } else {
        // A failed save closes the sheet only for the status currently shown.
        if (status == controller.currentStatus) {
            controller.hideDialog()
        }
        ToastHelper.show(R.string.whatsapp_status_save_failed)
    }
}
