// Stands for Compose foundation's basicMarquee under the R8 name the voice bar's label calls (b.a):
// a one-line text too long for its place scrolls. Hands on to the library.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object b {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.basicMarquee()
}
