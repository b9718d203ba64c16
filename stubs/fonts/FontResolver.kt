// Stands for Compose text's font family resolver under the R8 name the code gives it
// (fonts.FontResolver): resolve(request) is the typeface state the library's resolver gives for it.
package fonts

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

class FontResolver(private val resolver: FontFamily.Resolver) {
    fun resolve(request: FontRequest): State<Any> =
        resolver.resolve(
            request.fontFamily,
            request.suggestion.weight,
            FontStyle(request.style),
            when (request.synthesis) {
                0 -> FontSynthesis.None
                1 -> FontSynthesis.Weight
                2 -> FontSynthesis.Style
                else -> FontSynthesis.All
            },
        )
}
