package app.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ThemeColors

/** The red dot on the voice button while voice typing is in an error. */
object ErrorIndicator {
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier?) {
        Box((modifier ?: Modifier).size(8.dp).background(Color(ThemeColors.palette.paddedIcon.value), CircleShape))
    }
}
