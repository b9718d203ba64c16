// Stands for Compose material's Text under the R8 name the code calls (ui.k0_2.b), whose value-class
// parameters (colour, sizes, alignment as z2.h_2) Java can't pass by name. Hands on to Text.
package ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object k0_2 {
    @JvmStatic
    @JvmName("b")
    @Composable
    fun b(
        text: String,
        modifier: Modifier,
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textAlign: z2.h_2?,
        lineHeight: TextUnit,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        // The only default: the R8 form passes a defaults mask, and no text here has a layout callback.
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle?,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textAlign = textAlign?.let { TextAlign.values()[it.value - 1] },
            lineHeight = lineHeight,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = if (minLines < 1) 1 else minLines,
            onTextLayout = onTextLayout ?: {},
            style = style ?: TextStyle.Default,
        )
    }
}
