// Stands for Compose ui-graphics' shared empty platform canvas (EmptyCanvas).
package graphics

object CanvasHolder {
    @JvmField
    val SHARED_CANVAS = android.graphics.Canvas()
}
