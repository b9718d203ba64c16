package theme

import androidx.compose.runtime.Composable

/**
 * The backgrounds a top-bar item is drawn on. The item draws its own round fill while selected, so
 * both hand the content on as it is; they stay apart so that the selected one keeps its own group.
 */
object ItemBackgrounds {
    @JvmStatic
    @Composable
    fun selected(content: @Composable () -> Any?) {
        content()
    }

    @JvmStatic
    @Composable
    fun unselected(content: @Composable () -> Any?) {
        content()
    }
}
