package com.ixtebex.themes

import android.content.Context
import java.io.File

/** Where the photos of custom photo themes are kept: one file a theme, named by its id. */
object ThemeStorage {
    @JvmStatic
    fun getCustomThemeImage(context: Context, themeId: String): File {
        val dir = File(context.filesDir, "custom_themes")
        dir.mkdirs()
        return File(dir, "$themeId.jpg")
    }
}
