// Stands for Compose ui-unit's Density under the name the border draw gives it.
package units

import androidx.compose.ui.unit.Density

interface DensityProvider : Density
