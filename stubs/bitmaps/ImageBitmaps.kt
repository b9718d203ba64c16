// Stands for Compose ui-graphics' ImageBitmap(width, height, config) factory (config 0 ARGB 8888,
// 1 alpha 8).
package bitmaps

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import graphics.BitmapImage

object ImageBitmaps {
    @JvmStatic
    fun create(width: Int, height: Int, config: Int): BitmapImage =
        BitmapImage(ImageBitmap(width, height, if (config == 1) ImageBitmapConfig.Alpha8 else ImageBitmapConfig.Argb8888))
}
