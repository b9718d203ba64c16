package app.themes.photo

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.theme.select.ThemeSelectFragment
import com.ixtebex.settings.AppSettings
import com.ixtebex.themes.ThemeRepository
import com.ixtebex.themes.ThemeStorage
import com.ixtebex.themes.custom.PhotoThemeBrightnessActivity

/**
 * Makes the photo the user picked into a new photo theme of their own: the photo is copied into
 * the theme store, the theme becomes the current one, and its brightness screen opens for the
 * theme editor's request code, whose result reloads "My themes". No pick (null) changes nothing.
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
        fragment.startActivityForResult(
            Intent(context, PhotoThemeBrightnessActivity::class.java).putExtra("theme_id", id), 2)
    }
}
