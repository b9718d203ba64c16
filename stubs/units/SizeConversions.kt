// Stands for Compose ui-unit's IntSize.toSize on packed sizes (ints in, float bits out).
package units

object SizeConversions {
    @JvmStatic
    fun toSize(intSize: Long): Long = geometry.packFloats((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}
