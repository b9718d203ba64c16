package com.ixtebex.media.senders

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.content.FileProvider
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.ixtebex.media.senders.MediaSendTask.ShareOption
import java.io.File

/**
 * Sends a processed media file to the editor: committed as content where the editor takes its
 * MIME type, else shared through an intent, as the [ShareOption] allows.
 */
object SendRouter {
    enum class ContentType(val mimeType: String) {
        IMAGE("image/png"),
        GIF("image/gif"),
        STICKER("image/webp"),
        VIDEO("video/mp4")
    }

    enum class SendResult {
        SENT_INLINE,
        SHARED,
        CANT_SEND_HERE,
        CANT_SEND_ANIMATED_HERE
    }

    @JvmStatic
    fun route(inputConnection: InputConnection, info: EditorInfo, context: Context, file: File,
              linkUrl: String?, shareOption: ShareOption, shareText: String?,
              contentType: ContentType): SendResult {
        val mimeType = mimeTypeOf(file, contentType)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return when (shareOption) {
            ShareOption.INLINE, ShareOption.INLINE_OR_SHARE_TO_ANY_APP -> {
                if (accepts(inputConnection, info, contentType)
                        && commit(inputConnection, info, uri, mimeType, linkUrl)) {
                    SendResult.SENT_INLINE
                } else if (shareOption == ShareOption.INLINE_OR_SHARE_TO_ANY_APP) {
                    share(context, uri, mimeType, shareText, null)
                } else if (contentType == ContentType.GIF) {
                    SendResult.CANT_SEND_ANIMATED_HERE
                } else {
                    SendResult.CANT_SEND_HERE
                }
            }
            ShareOption.SHARE_TO_SAME_APP -> share(context, uri, mimeType, shareText, info.packageName)
            ShareOption.SHARE_TO_ANY_APP -> share(context, uri, mimeType, shareText, null)
        }
    }

    private fun accepts(connection: InputConnection, info: EditorInfo, contentType: ContentType): Boolean =
            when (contentType) {
                ContentType.IMAGE -> MediaSenders.supportsImage(connection, info)
                ContentType.GIF -> MediaSenders.supportsGif(connection, info)
                ContentType.STICKER -> MediaSenders.supportsSticker(connection, info)
                ContentType.VIDEO -> MediaSenders.supportsVideo(connection, info)
            }

    private fun mimeTypeOf(file: File, contentType: ContentType): String = when (file.extension.lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "mp4" -> "video/mp4"
        else -> contentType.mimeType
    }

    private fun commit(connection: InputConnection, info: EditorInfo, uri: Uri, mimeType: String,
                       linkUrl: String?): Boolean {
        val content = InputContentInfoCompat(uri, ClipDescription(uri.lastPathSegment, arrayOf(mimeType)),
                linkUrl?.let { Uri.parse(it) })
        val flags = if (Build.VERSION.SDK_INT >= 25) InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION else 0
        return InputConnectionCompat.commitContent(connection, info, content, flags, null)
    }

    /** Shares to [packageName] when given, else through the chooser. */
    private fun share(context: Context, uri: Uri, mimeType: String, shareText: String?,
                      packageName: String?): SendResult {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            shareText?.let { putExtra(Intent.EXTRA_TEXT, it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val intent = if (packageName != null) send.setPackage(packageName) else Intent.createChooser(send, null)
        return try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            SendResult.SHARED
        } catch (e: android.content.ActivityNotFoundException) {
            SendResult.CANT_SEND_HERE
        }
    }
}
