/*
 * Manages the handwriting recognition model through ML Kit's RemoteModelManager: it downloads the
 * model, deletes it after long disuse and records in shared preferences whether it is ready.
 * Readiness is a language tag stored under HANDWRITING_MODEL_READY_TAG together with a download
 * timestamp. downloadModel writes both on success and deleteModel removes both. While a download
 * runs, a coroutine on Dispatchers.Default estimates progress and posts it to the listener through
 * the main handler, and it stops once the downloading flag clears. Status is reported only while a
 * listener is set, and deleteModel clears it.
 */
package app.handwriting

import app.analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import app.module.AppModule
import dynamicevent.AnalyticsEvent
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import app.keyboardlayout.KeyboardLayoutType
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import time.TimeUtils
import utils.RequestExecutor
import util.Utils

class ModelManager(private val context: Context) {
    @JvmField
    var modelManager: DigitalInkRecognizer? = null
    /**
     * Percentage shown to the listener, from 0 to 95 while downloading; downloadModel resets it
     * and the progress coroutine advances it.
     */
    private var progress = 0f
    /**
     * True from the download request until its success or failure listener runs; the progress loop
     * ends when this is false.
     */
    private var downloading = false
    private var progressJob: Job? = null

    @JvmField
    var listener: HandwritingController.StatusListener? = null

    fun preloadModelIfNeeded() {
        val lastCheckTime: Long = AppSettings.handwritingLastCheckTime()
        // A missing check time (-1) triggers a download; otherwise the result of TimeUtils.dayOf
        // is compared with MODEL_MAX_AGE_DAYS.
        if (lastCheckTime == -1L ||
            TimeUtils.dayOf(lastCheckTime, DateUtils.DAY_IN_MILLIS) < MODEL_MAX_AGE_DAYS
        ) {
            // This flag only suppresses the automatic preload; a direct downloadModel call ignores
            // it.
            if (!AppSettings.prefs.getBoolean(HANDWRITING_MODEL_DONT_PRELOAD, false)) {
                downloadModel()
            }
        } else if ((
                AppSettings.loadCurrentLayoutType() != KeyboardLayoutType.HANDWRITING &&
                    !AppSettings.prefs.getBoolean(HANDWRITING_USED, false) &&
                    isModelReady()
            )
        ) {
            // Delete a model that stays unused for long.
            val downloadedTime: Long =
                AppSettings.prefs.getLong(HANDWRITING_MODEL_DOWNLOADED_TIME, -1)
            // A missing download time counts as old enough, so a ready but unused model with no
            // timestamp is deleted at once.
            if ((
                    downloadedTime == -1L ||
                        TimeUtils.dayOf(downloadedTime, DateUtils.DAY_IN_MILLIS) >=
                        MODEL_MAX_AGE_DAYS
                    )
            ) {
                deleteModel()
            }
        }
    }

    fun deleteModel() {
        // Stops the progress coroutine first so it no longer posts updates.
        progressJob?.cancel()

        modelManager?.close()
        modelManager = null
        // After deletion, callers must set a listener again to receive status from a new download.
        listener = null

        val model: DigitalInkRecognitionModel = findMalayalamModel()

        try {
            // The result of the deletion is not awaited, and the preferences below are cleared
            // either way, so isModelReady returns false afterwards.
            RemoteModelManager.getInstance().deleteDownloadedModel(model)
        } catch (e: NullPointerException) {
            AppModule.getFirebaseCrashlytics().recordException(Exception("Failed to delete model", e))
        }

        AppSettings.prefs
            .edit()
            .remove(HANDWRITING_MODEL_READY_TAG)
            .remove(HANDWRITING_MODEL_DOWNLOADED_TIME)
            .apply()
    }

    /**
     * Readiness comes only from preferences; the model files on disk are not checked.
     */
    fun isModelReady(): Boolean {
        val tag =
            AppSettings.prefs.getString(HANDWRITING_MODEL_READY_TAG, null)
        if (tag != null) {
            return MALAYALAM_DOWNLOAD_TAG == tag
        }

        // Try old format.
        val oldReady = AppSettings.prefs.getBoolean("handwriting_model_ready", false)
        // Migrates the older boolean key to the tag format, using the current time as the download
        // time, so the age used for deletion starts counting from the migration.
        if (oldReady) {
            AppSettings.prefs.edit().remove("handwriting_model_ready").apply()
            AppSettings.prefs
                .edit()
                .putString(HANDWRITING_MODEL_READY_TAG, MALAYALAM_DOWNLOAD_TAG)
                .putLong(HANDWRITING_MODEL_DOWNLOADED_TIME, System.currentTimeMillis())
                .apply()
            return true
        }
        return false
    }

    fun downloadModel() {
        // A ready model short-circuits before the network check, so the listener hears
        // onModelReady even when offline.
        if (isModelReady()) {
            if (listener != null) {
                listener!!.onModelReady()
            }
            return
        }
        if (!Utils.isNetworkAvailable(context)) {
            if (listener != null) {
                listener!!.onDownloadError(DownloadError.FAILED_INTERNET)
            }
            return
        }
        // A second call during a download only restarts progress reporting, for example for a
        // newly attached listener; no second request is made.
        if (downloading) {
            startReportingDownloadProgress()
            return
        }
        downloading = true
        progress = 0f
        // Posting 0 first lets the UI start from zero before the first tick arrives.
        RequestExecutor.mainHandler.post { listener?.onDownloadProgress(progress) }
        startReportingDownloadProgress()

        AnalyticsEvents.logEvent(AnalyticsEvent.HANDWRITING_DOWNLOAD_STARTED)

        val modelManager: RemoteModelManager = RemoteModelManager.getInstance()

        val downloadModel: DigitalInkRecognitionModel = findMalayalamModel()
        // Default conditions impose no Wi-Fi or charging requirement.
        val conditions = DownloadConditions.Builder().build()

        val result: Task<Void> = modelManager.download(downloadModel, conditions)
        result.addOnSuccessListener {
            downloading = false
            AppSettings.prefs
                .edit()
                .putString(HANDWRITING_MODEL_READY_TAG, MALAYALAM_DOWNLOAD_TAG)
                .putLong(HANDWRITING_MODEL_DOWNLOADED_TIME, System.currentTimeMillis())
                .apply()
            listener?.onModelReady()
        }.addOnFailureListener { e ->
            downloading = false
            // The error is passed through isNetworkError to choose between the internet and
            // internal reasons.
            listener?.onDownloadError(
                if (isNetworkError(e)) DownloadError.FAILED_INTERNET else DownloadError.FAILED_INTERNAL
            )
        }
    }

    fun startReportingDownloadProgress() {
        // Returning early when a job is active keeps a repeat call from starting a second loop.
        if (listener == null ||
            (progressJob != null && progressJob!!.isActive)
        ) {
            return
        }
        // The expected total model size is taken from resources and used as the denominator of the
        // file-based percentage.
        val downloadSize: Long =
            context.resources
                .getInteger(R.integer.handwriting_model_download_size_bytes)
                .toLong()
        // Keeps the largest size seen for each path, so the summed size never drops when a file
        // later shrinks or disappears.
        val byteSizeMap: MutableMap<String, Long> = HashMap()
        progressJob?.cancel()

        progressJob =
            CoroutineScope(Dispatchers.Default).launch {
                while (isActive) {
                    var sleepTime: Long = 500
                    if (downloading) {
                        val previousProgress = progress
                        // Steps of 0.5 every 100 ms take progress from 0 to 50.5 in 101 ticks,
                        // about ten seconds, before file sizes are used.
                        if (progress <= 50.0f) {
                            // The first half of the progress advances in small fixed steps,
                            // the second half follows the size of the downloaded files.
                            progress = progress + .5f
                            sleepTime = 100
                        } else {
                            val modelDir =
                                File(
                                    context.filesDir,
                                    "mlkit_digital_ink_recognition/shared/datadownload/public"
                                )
                            var percentage = 0f
                            if (modelDir.exists()) {
                                modelDir
                                    .walk(FileWalkDirection.TOP_DOWN)
                                    .filter { it.isFile }
                                    .forEach {
                                        byteSizeMap[it.absolutePath] =
                                            max(
                                                it.length(),
                                                byteSizeMap[it.absolutePath] ?: 0L
                                            )
                                    }
                                val size: Long = byteSizeMap.values.sum()
                                percentage = size.toFloat() / downloadSize * 100
                                if (percentage <= 0) {
                                    percentage = 0f
                                }
                                if (percentage >= 100) {
                                    percentage = 100f
                                }
                            }
                            // The file percentage fills the 50 to 100 range; with 10,000,000 of
                            // 20,000,000 expected bytes on disk, percentage is 50 and progress
                            // becomes 75.
                            progress = 50 + percentage * .5f
                            sleepTime = 500
                        }
                        // Cap at 95% and never go below the previous value.
                        if (progress >= 95) {
                            // Holding at 95 leaves completion to onModelReady.
                            progress = 95.0f
                        }
                        // If progress reached 50.5 in the first phase and no files exist yet, the
                        // formula gives 50, so progress is restored to 50.5.
                        if (progress < previousProgress) {
                            progress = previousProgress
                        }
                        RequestExecutor.mainHandler.post { listener?.onDownloadProgress(progress) }
                        delay(sleepTime)
                    } else {
                        // Leaving the loop ends the job, so a later downloadModel call can start a
                        // new one.
                        break
                    }
                }
            }
    }

    /**
     * Reason passed to onDownloadError; the code here produces FAILED_INTERNET for no connectivity
     * or network-like failures and FAILED_INTERNAL otherwise.
     */
    enum class DownloadError {
        FAILED_INTERNET,
        FAILED_STORAGE,
        FAILED_INTERNAL
    }

    companion object {
        /**
         * Keys into AppSettings.prefs shared with other code.
         */
        const val HANDWRITING_USED: String = "handwriting_used"
        const val HANDWRITING_MODEL_READY_TAG: String = "handwriting_model_ready_tag"
        const val HANDWRITING_MODEL_DOWNLOADED_TIME: String = "handwriting_model_downloaded_time"

        const val HANDWRITING_MODEL_DONT_PRELOAD: String = "handwriting_model_dont_preload"
        private const val MALAYALAM_DOWNLOAD_TAG = "ml"
        /**
         * Threshold in the units returned by TimeUtils.dayOf, used both to decide on a download
         * and to decide on deletion.
         */
        private const val MODEL_MAX_AGE_DAYS = 14L

        /**
         * The instance keeps a Context in a static field, hence the lint suppression.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: ModelManager? = null

        // The model for the "ml" tag.
        @JvmStatic
        fun findMalayalamModel(): DigitalInkRecognitionModel =
            DigitalInkRecognitionModel.builder(DigitalInkRecognitionModelIdentifier.fromLanguageTag("ml")!!).build()

        @JvmStatic
        fun isNetworkError(e: Exception): Boolean {
            return ((e is SocketException) ||
                (e is SocketTimeoutException) ||
                (e is IOException) ||
                e.message?.contains("NETWORK_ERROR") == true ||
                e.message?.contains("UNKNOWN_IO_ERROR") == true ||
                (e.cause as? Exception)?.let { isNetworkError(it) } == true)
        }
    }
}
