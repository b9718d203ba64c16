// Stands for Compose ui-graphics' Canvas as the border draw saves and restores it.
package graphics

import androidx.compose.ui.graphics.Canvas

interface DrawCanvas {
    val composeCanvas: Canvas

    fun save()

    fun restore()
}
