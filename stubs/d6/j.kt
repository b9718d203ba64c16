// Stands for Compose foundation's clickable as the code calls it under an R8 name (d6.j.c):
// c(modifier, indication, interactionSource, onClick) with Kotlin's default mask; a defaulted
// indication is the theme's (LocalIndication). Hands on to Modifier.clickable.
package d6

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object j {
    @JvmStatic
    @Composable
    fun c(
        modifier: Modifier,
        indication: Indication? = LocalIndication.current,
        interactionSource: MutableInteractionSource? = null,
        onClick: () -> Unit,
    ): Modifier {
        val source = interactionSource ?: remember { MutableInteractionSource() }
        return modifier.clickable(source, indication, onClick = onClick)
    }
}
