// Stands for Compose animation-core's infiniteRepeatable(animation, repeatMode, initialStartOffset)
// as the code calls it (packed start offset and a defaults mask). Hands on to the library.
package animation

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable

object RepeatSpecs {
    @JvmStatic
    fun <T> infiniteRepeatable(
        animation: DurationBasedAnimationSpec<T>,
        repeatMode: RepeatMode,
        initialStartOffset: Long,
        defaults: Int,
    ): InfiniteRepeatableSpec<T> =
        if (defaults and 4 != 0) {
            infiniteRepeatable(animation, repeatMode)
        } else {
            infiniteRepeatable(animation, repeatMode, StartOffset(initialStartOffset.toInt()))
        }
}
