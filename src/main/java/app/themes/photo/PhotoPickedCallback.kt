package app.themes.photo

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.theme.select.ThemeSelectFragment
import com.ixtebex.settings.AppSettings
import com.ixtebex.themes.ThemeRepository
import com.ixtebex.themes.ThemeStorage

/**
 * Makes the photo the user picked into a new photo theme of their own: the photo is copied into
 * the theme store, the theme becomes the current one, and the picker reloads "My themes" as it
 * does when a theme has been made. No pick (null) changes nothing.
 */
class PhotoPickedCallback(private val fragment: ThemeSelectFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        val context = fragment.requireContext()
        val id = "photo_" + System.currentTimeMillis()
        context.contentResolver.openInputStream(result)?.use { input ->
            ThemeStorage.getCustomThemeImage(context, id).outputStream().use { input.copyTo(it) }
        } ?: return
        ThemeRepository.myThemes().find { it.matchesId(id) }?.let { AppSettings.setCurrentTheme(it) }
        @Suppress("DEPRECATION")
        fragment.onActivityResult(2, Activity.RESULT_OK, null)
    }
}
