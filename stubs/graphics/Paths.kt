// Stands for Compose ui-graphics' Path() factory under the name the border draw calls.
package graphics

object Paths {
    @JvmStatic
    fun create(): MutablePath = MutablePath(androidx.compose.ui.graphics.Path())
}
