// Stands for Compose animation's animateColorAsState (its name is mangled for Java) on a packed
// colour: the animated colour as state. Hands on to the library.
package animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object ColorAnimations {
    @JvmStatic
    @Composable
    fun animate(targetValue: Long, animationSpec: AnimationSpec<Color>): State<Color> =
        animateColorAsState(Color(targetValue.toULong()), animationSpec)
}
