// Stands for Compose ui's CacheDrawScope (Modifier.drawWithCache) as the border draw reads it:
// the density, the packed size and layout direction (cacheParams), and drawBehind, which hands
// the draw to the library's onDrawBehind.
package drawcache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import units.DensityProvider

class DrawCacheScope(@JvmField val scope: CacheDrawScope) : DensityProvider, Density by scope {
    @JvmField
    val cacheParams = CacheParams()

    fun drawBehind(block: (DrawScope) -> Unit): DrawOutcome = DrawOutcome(scope.onDrawBehind(block))

    inner class CacheParams {
        fun getSize(): Long = geometry.packFloats(scope.size.width, scope.size.height)

        fun getLayoutDirection(): LayoutDirection = scope.layoutDirection
    }
}
