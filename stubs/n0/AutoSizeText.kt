// Compose foundation's BasicText with auto-size (newer than the served foundation), for n0.m_2.b: the text starts at the auto-size's
// largest font size and shrinks by its step, down to the smallest, while it overflows. Hands on to
// BasicText.
package n0

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import text.TextStyles

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier?,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    autoSize: d_2?,
) {
    val max = autoSize?.let { TextStyles.valueOf(it.maxFontSize) } ?: style.fontSize.value
    var size by remember(text, autoSize) { mutableFloatStateOf(max) }
    val sized = if (autoSize == null) style else style.copy(fontSize = size.sp)
    BasicText(
        text, modifier ?: Modifier, sized,
        { result ->
            if (autoSize != null && result.hasVisualOverflow) {
                val smaller = size - TextStyles.valueOf(autoSize.stepSize)
                if (smaller >= TextStyles.valueOf(autoSize.minFontSize)) size = smaller
            }
            onTextLayout?.invoke(result)
        },
        if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
        softWrap, maxLines, if (minLines < 1) 1 else minLines,
    )
}
