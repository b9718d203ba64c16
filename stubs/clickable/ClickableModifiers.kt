// Stands for Compose foundation's combinedClickable as the code calls it (R8-renamed, with the
// app's click interval): taps closer than intervalMillis to the last handled tap are dropped
// unless repeatClicks. Hands on to Modifier.combinedClickable; clickable(modifier, indication,
// onClick) is Modifier.clickable with that indication (the feature row's tiles).
package clickable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object ClickableModifiers {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun combinedClickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        repeatClicks: Boolean,
        intervalMillis: Long,
        onLongClick: (() -> Unit)?,
        onClick: () -> Unit,
    ): Modifier {
        val lastClick = remember { longArrayOf(0L) }
        return modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            onLongClick = onLongClick,
            onClick = {
                val now = android.os.SystemClock.uptimeMillis()
                if (repeatClicks || lastClick[0] == 0L || now - lastClick[0] >= intervalMillis) {
                    lastClick[0] = now
                    onClick()
                }
            },
        )
    }

    @JvmStatic
    fun clickable(modifier: Modifier, indication: Indication?, onClick: () -> Unit): Modifier =
        modifier.clickable(null, indication, onClick = onClick)
}
