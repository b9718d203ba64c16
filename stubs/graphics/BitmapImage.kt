// Stands for Compose ui-graphics' ImageBitmap on Android as the border draw uses it: its bitmap,
// its config and prepareToDraw.
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

class BitmapImage(@JvmField val image: ImageBitmap) {
    @JvmField
    val bitmap: Bitmap = image.asAndroidBitmap()

    fun getConfig(): Int = image.config.value

    fun prepareToDraw() = image.prepareToDraw()
}
