package tiletheme

import android.content.Context
import android.content.res.Configuration
import androidx.core.graphics.ColorUtils
import com.google.android.gms.internal.measurement.s4_2

/**
 * A light or dark tiles theme: [baseColor] is the background, the text is dark on a light base and
 * white on a dark one. Built from a context, its night mode picks the base.
 */
data class ThemeStyle(val baseColor: Int) : ThemeColors {
    constructor(context: Context) : this(
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) DARK_BASE else LIGHT_BASE
    )

    override fun textColor(): Int = textOn(baseColor)

    override fun backgroundColor(): Int = baseColor

    companion object {
        const val LIGHT_BASE = 0xFFFFFFFF.toInt()
        const val DARK_BASE = 0xFF202124.toInt()

        /** Dark text on a light colour, white text on a dark one. */
        fun textOn(color: Int): Int =
            if (ColorUtils.calculateLuminance(color) > 0.5) 0xFF202124.toInt() else 0xFFFFFFFF.toInt()

        fun withAlpha(color: Int, alpha: Float): Int = s4_2.f(color, alpha)
    }
}
