// Stands for Compose animation-core's spring() as R8 specialised it for the enter and exit
// transitions (stiffness Spring.StiffnessMediumLow, the defaults mask, the visibility threshold):
// hands on to the library's spring with the real IntOffset or IntSize threshold.
package b0

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import a3.m_2
import a3.p_2

object o_2 {
    @JvmStatic
    fun b(defaults: Int, visibilityThreshold: Any?): SpringSpec<Any?> {
        val threshold = if (defaults and 4 != 0) null else when (visibilityThreshold) {
            is m_2 -> visibilityThreshold.toIntOffset()
            is p_2 -> visibilityThreshold.toIntSize()
            else -> visibilityThreshold
        }
        return spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = threshold)
    }
}
