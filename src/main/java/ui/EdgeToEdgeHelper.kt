package ui

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/** Draws the activity behind transparent system bars, with dark icons on the bars asked light. */
object EdgeToEdgeHelper {
    @JvmStatic
    fun setup(activity: ComponentActivity, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        activity.enableEdgeToEdge(style(lightStatusBar), style(lightNavigationBar))
    }

    private fun style(light: Boolean): SystemBarStyle =
        if (light) SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT) else SystemBarStyle.dark(Color.TRANSPARENT)
}
