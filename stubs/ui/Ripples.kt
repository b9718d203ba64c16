// Stands for Compose material's RippleConfiguration (its constructor takes a value-class colour
// Java can't pass) as the bottom bar's option row provides it: a packed colour and its alphas.
package ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

object Ripples {
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    fun style(color: Long, alpha: RippleAlpha): RippleConfiguration = RippleConfiguration(Color(color.toULong()), alpha)
}
