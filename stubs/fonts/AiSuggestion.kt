// Stands for Compose text's FontWeight under the R8 name the code gives it (fonts.AiSuggestion).
package fonts

import androidx.compose.ui.text.font.FontWeight

class AiSuggestion(@JvmField val weight: FontWeight)
