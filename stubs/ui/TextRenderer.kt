// Stands for Compose material's Text (its name is mangled for Java) with the parameters the bottom
// bar's label and the feature row's label pass (a text alignment as its number: the library
// numbers Left, Right, Center, Justify, Start, End from 1), colours and text units packed;
// defaulted ones take the library's defaults. The callers' change flags are laid out for Text's
// own parameter list (a font family and a decoration among them), so they are not read here: the
// call is never skipped, and the style goes on as a new argument (merge(null) is the style itself),
// which Text compares with the last one, so a label's shrunk style is laid out again.
package ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import text.TextStyles

object TextRenderer {
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun render(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: FontWeight? = null,
        letterSpacing: Long = 0L,
        textAlign: Int? = null,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int,
        minLines: Int,
        onTextLayout: (TextLayoutResult) -> Unit,
        style: TextStyle,
    ) {
        Text(
            text, modifier, Color(color.toULong()), TextStyles.unit(fontSize), fontStyle as FontStyle?, fontWeight, null,
            TextStyles.unit(letterSpacing), null, textAlign?.let { TextAlign.values()[it - 1] }, TextStyles.unit(lineHeight),
            if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap, maxLines, minLines, onTextLayout, style.merge(null),
        )
    }
}
