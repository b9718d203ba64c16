// Stands for Compose ui-graphics' AndroidCanvas: a Compose canvas over the platform canvas set in
// its field.
package graphics

import androidx.compose.ui.graphics.Canvas

class CanvasWrapper : DrawCanvas {
    @JvmField
    var canvas: android.graphics.Canvas? = null

    override val composeCanvas: Canvas get() = Canvas(canvas!!)

    override fun save() {
        canvas!!.save()
    }

    override fun restore() {
        canvas!!.restore()
    }
}
