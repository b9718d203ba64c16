// Stands for Compose ui-graphics' ImageBitmapConfig (0 ARGB 8888, 1 alpha 8) as the border draw
// compares it.
package graphics

class BitmapConfig(@JvmField val value: Int)
