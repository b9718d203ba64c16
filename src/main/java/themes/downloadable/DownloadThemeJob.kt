/*
 * Downloads a photo theme into the themes directory on the IO dispatcher, preloads the file into
 * Glide, and then either records its name in the downloaded-themes preference set or shows a
 * failure toast. DownloadThemeCheckJob does the fetch through FileDownloader and reports whether
 * it succeeded.
 */
package themes.downloadable

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.ixtebex.settings.AppSettings
import com.ixtebex.themes.PhotoTheme
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class DownloadThemeJob(
    private val context: Context,
    private val theme: PhotoTheme,
) {
    suspend fun run(scope: CoroutineScope) {
        val name = theme.fileName
        val dir = PhotoThemeCatalog.themesDirectory(context)
        dir.mkdirs()
        val file = File(dir, name)
        val ok = withContext(Dispatchers.IO) {
            with(DownloadThemeCheckJob(context, theme, file)) { run() }
        }
        // Stops here if the caller's scope was cancelled during the download, before Glide or the
        // settings are touched.
        scope.ensureActive()
        Glide.with(context).load(file).preload()
        scope.coroutineContext.ensureActive()
        if (ok) {
            val prefs = AppSettings.instance.prefs
            // The stored set is copied into a new HashSet before adding, because a set returned by
            // SharedPreferences must not be modified; adding a name already present leaves the set
            // unchanged.
            val set = prefs.getStringSet(
                "downloaded_photo_themes",
                emptySet(),
            )!!.toHashSet()
            set.add(name)
            prefs.edit().putStringSet(
                "downloaded_photo_themes",
                set,
            ).apply()
        } else {
            showToast("Failed to download theme", 0)
        }
    }

    private class DownloadThemeCheckJob(
        private val context: Context,
        private val theme: PhotoTheme,
        private val file: File,
    ) {
        fun run(): Boolean {
            val uri = Uri.parse(theme.url)
            return FileDownloader.download(context, uri, file)
        }
    }
}
