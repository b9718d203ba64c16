package com.ixtebex.media.senders

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.ixtebex.keyboard.DeshSoftKeyboard
import com.ixtebex.media.senders.SendRouter.SendResult
import config.RemoteConfig
import gif.GifSender
import image.ImageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.Strings
import sticker.StickerSender
import stickermodel.StickerItem
import utils.clearDirectory
import utils.isValidFile
import utils.runOnMainThread
import video.VideoSender
import java.io.File
import kotlin.coroutines.coroutineContext

/**
 * Base class of media sending tasks.
 *
 * A media task processes media such as videos, GIFs, stickers and images into a file and uses [SendRouter] to
 * send it to the proper input connection.
 *
 * See [VideoSender], [GifSender], [StickerSender] and [ImageSender] for the implementations.
 */
abstract class MediaSendTask(protected val params: Params) {
    companion object {
        @JvmStatic
        fun builder(deshSoftKeyboard: DeshSoftKeyboard) = Builder(deshSoftKeyboard)

        class Builder(private val deshSoftKeyboard: DeshSoftKeyboard) {
            // Defaults are an inline send, no share text, no-op listeners and no sender params.
            private var shareOption: ShareOption = ShareOption.INLINE
            private var shareText: String? = null
            private var onProgressListener: (progress: Int) -> Unit = { _ -> }
            private var onFailureListener: (exception: MediaSendException) -> Unit = { _ -> }
            private var onSuccessListener: (result: SuccessResult) -> Unit = { _ -> }
            private var senderParams: Map<String, Any> = emptyMap()

            fun setShareOption(shareOption: ShareOption) = apply {
                this.shareOption = shareOption
            }

            fun setShareText(shareText: String?) = apply {
                this.shareText = shareText
            }

            fun setOnProgressListener(onProgressListener: (progress: Int) -> Unit) = apply {
                this.onProgressListener = onProgressListener
            }

            fun setOnFailureListener(onFailureListener: (exception: MediaSendException) -> Unit) = apply {
                this.onFailureListener = onFailureListener
            }

            fun setOnSuccessListener(onSuccessListener: (result: SuccessResult) -> Unit) = apply {
                this.onSuccessListener = onSuccessListener
            }

            // The task starts sending before it is returned.
            fun startVideoSend(url: String): VideoSender =
                    VideoSender(url, buildParams()).apply { this.send() }

            fun startGifSend(url: String): GifSender =
                    GifSender(url, buildParams()).apply { this.send() }

            fun setSenderParams(params: Map<String, Any>) = apply {
                this.senderParams = params
            }

            fun startStickerSend(sticker: StickerItem): StickerSender<*> =
                    StickerSender.create(sticker, buildParams()).apply { this.send() }

            // Each start call snapshots the builder, so later setter calls do not change tasks
            // already started.
            private fun buildParams() =
                    Params(deshSoftKeyboard, shareOption, shareText, onProgressListener, onFailureListener, onSuccessListener,
                            senderParams)

            fun startImageSend(url: String): ImageSender =
                    ImageSender(url, buildParams()).apply { this.send() }
        }
    }

    private val shareOption: ShareOption = params.shareOption
    private val shareText: String? = params.shareText
    protected val deshSoftKeyboard: DeshSoftKeyboard = params.deshSoftKeyboard

    private var sendJob: Job? = null

    /**
     * Time the task was created, used as the name of the cache file.
     */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * File extension of newly created file
     */
    abstract fun getFileExtension(): String

    private val sendCacheDir: File
        get() = File(deshSoftKeyboard.cacheDir, cacheSubDir)

    /**
     * Subdirectory under the cache dir.
     */
    abstract val cacheSubDir: String

    /**
     * Named by creation time plus extension, e.g. 1234 and ".mp4" give 1234.mp4, which
     * FileAgeComparator parses back to order files.
     */
    private val targetFile: File
        get() = File(sendCacheDir, startTimeMillis.toString() + getFileExtension())

    /**
     * When `false`, [processMedia] gets a placeholder file instead of a file in the cache dir.
     */
    open val shouldCopyToCache: Boolean
        get() = true

    @Throws(MediaSendException.CopyFailed::class)
    private fun prepareFile(): File {
        if (!shouldCopyToCache) {
            // This path is not created here; the processed result is still checked with
            // isValidFile before routing.
            return File("__DUMMY_FILE__")
        }

        try {
            // Cleanup runs before the new file is written, so the two previous outputs survive
            // alongside it. Any failure here is reported as CopyFailed.
            sendCacheDir.mkdirs()
            cleanCache()
            return targetFile
        } catch (e: Exception) {
            throw MediaSendException.CopyFailed(e)
        }
    }

    /**
     * Implementation should download/process the file to `file`.
     *
     * @param file The location of the file that should be created.
     * @return [MediaSendTask.MediaProcessedResult] Information about the processed media.
     */
    @Throws(MediaSendException.Cancelled::class, MediaSendException.CopyFailed::class,
            MediaSendException.DownloadFailed::class)
    abstract suspend fun processMedia(file: File): MediaProcessedResult

    /**
     * Posts the error to the main thread.
     */
    private suspend fun postError(error: MediaSendException) = withContext(Dispatchers.Main) {
        notifyFailure(error)
    }

    /**
     * Scan the cache and delete all files except the 2 latest ones.
     */
    private fun cleanCache() {
        try {
            // listFiles is null when the directory is missing or unreadable; requireNotNull then
            // throws and the catch below clears the whole directory instead. Otherwise only the
            // two newest files stay, e.g. 300, 200, 100 and tmp keep 300 and 200.
            requireNotNull(sendCacheDir.listFiles()?.sortedWith(FileAgeComparator())?.also { files ->
                if (files.count() > 2) {
                    files.subList(2, files.size).forEach { file ->
                        file.delete()
                    }
                }
            }) { "Invalid cache dir path ${sendCacheDir.absolutePath}" }
        } catch (e: Exception) {
            // Cleanup failures are ignored so they never stop a send.
            runCatching { sendCacheDir.clearDirectory() }
        }
    }

    private suspend fun sendMediaAsync() {
        val result: MediaProcessedResult = try {
            prepareFile().also {
                // A send cancelled during setup returns silently, with no failure callback.
                if (!coroutineContext.isActive) return
            }.let { file ->
                processMedia(file)
            }
        } catch (e: MediaSendException) {
            // Cancellation is not an error, so listeners hear nothing.
            if (e !is MediaSendException.Cancelled) {
                postError(e)
            }
            return
        }

        // A zero or negative value adds no delay.
        val testExtraDelay = RemoteConfig.getLong("media_send_test_extra_delay_ms")
        if (testExtraDelay > 0L) {
            delay(testExtraDelay)
        }
        // Checked after each slow step so a cancelled send neither inserts text nor routes the
        // file.
        if (!coroutineContext.isActive) return

        // The processed file must be valid before routing; otherwise the send fails as CopyFailed.
        if (!result.file.isValidFile()) {
            postError(MediaSendException.CopyFailed())
            return
        }
        if (!coroutineContext.isActive) return

        val inlineEditing = deshSoftKeyboard.isEditTextAttached()
        // Share text goes in only for the inline options, on the main thread, and before routing
        // so it is in place when the media is sent.
        if (shareText != null
                && listOf(ShareOption.INLINE, ShareOption.INLINE_OR_SHARE_TO_ANY_APP).contains(shareOption)) {
            // Put the share text into the input before the media is sent
            withContext(Dispatchers.Main) {
                // Inline input is cleared and replaced by the share text; otherwise the text goes
                // through the service.
                if (inlineEditing) {
                    deshSoftKeyboard.savedInput.let {
                        it.clear()
                        it.insertText(shareText)
                    }
                } else {
                    deshSoftKeyboard.commitText(shareText)
                }
            }

        }

        // Read once so routing and the success result name the same editor.
        val info = editorInfo
        val sendResult: SendResult = SendRouter.route(
                inputConnection, info, deshSoftKeyboard, result.file, result.linkUrlToSendWith, shareOption, shareText, result.contentType)
        if (sendResult === SendResult.CANT_SEND_HERE
                || sendResult === SendResult.CANT_SEND_ANIMATED_HERE) {
            // Animated content gets its own message; any other refusal uses the generic one.
            val errorMessageRes = if (sendResult === SendResult.CANT_SEND_ANIMATED_HERE)
                Strings.cantSendAnimatedHere
            else
                Strings.cantSendHere
            postError(MediaSendException.NotSupportedHere(errorMessageRes = errorMessageRes))
            return
        }
        runOnMainThread {
            // wasSentInline is true only for SENT_INLINE; other successful routes count as shares.
            notifySuccess(
                    SuccessResult(
                            result.file,
                            sendResult === SendResult.SENT_INLINE, result.wasCompressed, info.packageName
                    )
            )
        }
    }

    fun cancelSend() {
        // Clearing the job makes isSending return false right away.
        sendJob?.cancel()
        sendJob = null
    }

    protected val editorInfo: EditorInfo
        get() = if (deshSoftKeyboard.isEditTextAttached()) {
            deshSoftKeyboard.savedEditorInfo!!
        } else {
            deshSoftKeyboard.currentInputEditorInfo!!
        }

    protected val inputConnection: InputConnection
        get() = if (deshSoftKeyboard.isEditTextAttached()) {
            deshSoftKeyboard.savedInput.getInputConnection()!!
        } else {
            deshSoftKeyboard.currentInputConnection!!
        }

    open fun notifyFailure(e: MediaSendException) {
        params.onFail.invoke(e)
    }

    open fun notifySuccess(result: SuccessResult) {
        params.onSuccess.invoke(result)
    }

    /**
     * False before the first send, after cancelSend, and once the job completes.
     */
    fun isSending(): Boolean = sendJob?.isActive ?: false

    protected fun postProgress(progress: Int) {
        runOnMainThread { params.onProgress.invoke(progress) }
    }

    /** Starts the send of a task made outside the builder (a quick message's). */
    fun start() = send()

    protected fun send() {
        // Starting again cancels any earlier run of this task.
        sendJob?.cancel()
        // The scope is tied to no lifecycle; cancelSend is the only way to stop it.
        sendJob = CoroutineScope(Dispatchers.Default).launch { sendMediaAsync() }
    }

    data class Params(
            val deshSoftKeyboard: DeshSoftKeyboard,
            val shareOption: ShareOption,
            val shareText: String?,
            val onProgress: (progress: Int) -> Unit,
            val onFail: (exception: MediaSendException) -> Unit,
            val onSuccess: (result: SuccessResult) -> Unit,
            val senderParams: Map<String, Any>
    )

    /**
     * Holds info about processed media
     *
     * @param file the processed file
     * @param wasCompressed whether the file was compressed
     * @param contentType content type of the file, used for routing
     * @param linkUrlToSendWith link that is sent along with the file
     */
    data class MediaProcessedResult(
            val file: File,
            val wasCompressed: Boolean,
            val contentType: SendRouter.ContentType,
            val linkUrlToSendWith: String? = null
    )

    data class SuccessResult(val savedFile: File, val wasSentInline: Boolean,
                              val wasCompressed: Boolean, val sentToPackage: String?)

    enum class ShareOption {
        /**
         * Send to current input connection as inline media
         */
        INLINE,

        /**
         * Send to current input connection as inline media, or else share to any app
         */
        INLINE_OR_SHARE_TO_ANY_APP,

        /**
         * Share to the app that is being typed in
         */
        SHARE_TO_SAME_APP,

        /**
         * Share to any app
         */
        SHARE_TO_ANY_APP
    }

    sealed class MediaSendException(cause: Exception?) : Exception(cause) {
        data class DownloadFailed(val e: Exception? = null) : MediaSendException(e)

        data class NotSupportedHere(val e: Exception? = null,
                                     val errorMessageRes: Int) : MediaSendException(e)

        data class CopyFailed(val e: Exception? = null) : MediaSendException(e)

        /**
         * Carries no cause, and sendMediaAsync never reports it to the failure listener.
         */
        class Cancelled : MediaSendException(cause = null)
    }
}
