package themes.downloadable

import android.content.Context
import com.ixtebex.themes.KeyboardTheme
import com.ixtebex.themes.PhotoTheme
import java.io.File
import kotlinx.coroutines.coroutineScope
import themestore.ThemeFiles

/**
 * The photo themes that can be downloaded, by category, and their download. The catalogue comes
 * from the theme server; this build has none, so there are no categories.
 */
object PhotoThemeCatalog {
    class Category(val title: String, val themes: List<KeyboardTheme>)

    private val categories: List<Category> = emptyList()

    @JvmStatic
    fun getCategories(): List<Category> = categories

    @JvmStatic
    fun themesDirectory(context: Context): File = ThemeFiles.getThemesDirectory(context)

    /** Downloads the theme's photo into the themes directory and records it as downloaded. */
    suspend fun downloadTheme(context: Context, theme: PhotoTheme) = coroutineScope {
        DownloadThemeJob(context, theme).run(this)
    }
}
