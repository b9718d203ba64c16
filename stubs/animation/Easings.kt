// Stands for the easing curve the voice bar's speaking animation gives its band-width keyframes
// (Easings.BAND_EASING); the code doesn't say which curve it is, so it is Compose
// animation-core's FastOutSlowInEasing (the library's standard curve). Hands on to the library.
package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object Easings {
    @JvmField
    val BAND_EASING: Easing = FastOutSlowInEasing
}
