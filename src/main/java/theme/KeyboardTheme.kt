package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The keyboard's Compose theme around a feature tile: material's theme on the colours the host
 * view provides (the unified menu provides the keyboard's own), so text and ripples follow them.
 */
object KeyboardTheme {
    @JvmStatic
    @Composable
    fun content(content: @Composable () -> Unit) {
        MaterialTheme(colors = MaterialTheme.colors, content = content)
    }
}
