package back

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.clusterdev.malayalamkeyboard.R
import theme.ThemeColors

/** The back arrow of a bar: a tap calls onClick. */
@Composable
fun BackButton(contentDescription: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Image(
        painterResource(R.drawable.back_button), contentDescription,
        modifier.clickable(onClick = onClick).padding(8.dp),
        colorFilter = ColorFilter.tint(Color(ThemeColors.Colors.Icon.value)),
    )
}
