package storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import model.StatusItem
import whatsapp.WhatsappVariant
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif")
private val videoExtensions = setOf("mp4", "3gp", "mkv", "webm")

/** The folder where [variant] keeps the statuses it has downloaded. */
fun statusFolder(variant: WhatsappVariant): File =
    File(
        Environment.getExternalStorageDirectory(),
        "Android/media/${variant.packageName}/${variant.folderName}/Media/.Statuses",
    )

/** The status folder of [variant] when the keyboard can read it, else null. */
fun getStatusFolderUri(
    context: Context,
    variant: WhatsappVariant,
): Uri? {
    val folder = statusFolder(variant)
    return if (folder.isDirectory && folder.canRead()) Uri.fromFile(folder) else null
}

/** Reads the statuses another app saved and copies the chosen ones to the shared folders. */
class StatusStorage(
    val context: Context,
) {
    /** The images and videos in the status folder, newest first. */
    fun loadStatuses(variant: WhatsappVariant): List<StatusItem> {
        val uri = getStatusFolderUri(context, variant) ?: throw FileNotFoundException(statusFolder(variant).path)
        val files = File(uri.path!!).listFiles() ?: throw IOException("cannot list ${uri.path}")
        return files
            .filter { it.isFile && (it.extension.lowercase() in imageExtensions || it.extension.lowercase() in videoExtensions) }
            .sortedByDescending { it.lastModified() }
            .map { StatusItem(it, it.extension.lowercase() in videoExtensions) }
    }

    /** Copies [status] to Pictures/Statuses or Movies/Statuses; false when the copy fails. */
    fun saveStatus(status: StatusItem): Boolean =
        try {
            val type = if (status.isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            val folder = File(Environment.getExternalStoragePublicDirectory(type), "Statuses")
            folder.mkdirs()
            status.file.copyTo(File(folder, status.file.name), overwrite = true)
            true
        } catch (e: IOException) {
            false
        }
}
