// Stand for the size and offset lambdas of Compose animation's slideInVertically, slideOutVertically,
// expandVertically and shrinkVertically under the R8 names the home screen's bottom bar builds its
// enter and exit transitions from (R8 inlined those functions there): b0_2/d0_2 give a height of 0,
// f0_2/h0_2 the full height; c0_2/e0_2 turn a height lambda into a size lambda, g0_2/i0_2 into a
// vertical offset lambda. Each hands on to the library's IntSize and IntOffset.
package a0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object b0_2 {
    @JvmField
    val y: (Int) -> Int = { 0 }
}

object d0_2 {
    @JvmField
    val y: (Int) -> Int = { 0 }
}

object f0_2 {
    @JvmField
    val y: (Int) -> Int = { it }
}

object h0_2 {
    @JvmField
    val y: (Int) -> Int = { it }
}

class c0_2(private val initialHeight: (Int) -> Int) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize = IntSize(size.width, initialHeight(size.height))
}

class e0_2(private val targetHeight: (Int) -> Int) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize = IntSize(size.width, targetHeight(size.height))
}

class g0_2(private val initialOffsetY: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, initialOffsetY(size.height))
}

class i0_2(private val targetOffsetY: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, targetOffsetY(size.height))
}
