package display

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** Dark mode of the device, as sent with tiles requests. */
object DarkModeUtils {
    /** Whether the system setting asks for dark mode. */
    @JvmStatic
    fun darkMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager?.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    /** Whether the context is shown in dark mode now. */
    @JvmStatic
    fun currentDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
