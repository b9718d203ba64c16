package buttons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.ThemeColors

/** An icon that takes taps and long presses while enabled; the style picks its tint. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IconButton(
    iconRes: Int,
    contentDescription: String,
    enabled: Boolean,
    style: ButtonStyle,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Float = 24f,
) {
    val tint = when (style) {
        ButtonStyle.NORMAL -> Color(ThemeColors.Colors.Icon.value)
    }
    Image(
        painterResource(iconRes), contentDescription,
        modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick).padding(8.dp).size(iconSize.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}
