// Stands for Compose text's typeface request under the R8 name the code gives it (fonts.FontRequest):
// a font family, its weight (AiSuggestion), style and synthesis as their packed ints, and the resource
// loader's cache key. FontResolver hands it on to the library.
package fonts

import androidx.compose.ui.text.font.FontFamily

class FontRequest(
    @JvmField val fontFamily: FontFamily?,
    @JvmField val suggestion: AiSuggestion,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val cacheKey: Any?,
)
