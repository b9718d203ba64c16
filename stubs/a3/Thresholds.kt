// Stand for Compose ui-unit's IntOffset (m_2) and IntSize (p_2) boxed from a packed value, under
// the R8 names the bottom bar's transitions give their spring's visibility threshold; b0.o_2 hands
// the real IntOffset or IntSize to the library's spring.
package a3

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class m_2(val packed: Long) {
    fun toIntOffset(): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
}

class p_2(val packed: Long) {
    fun toIntSize(): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
}
