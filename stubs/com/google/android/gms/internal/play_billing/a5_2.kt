// Stands for Compose ui-geometry's RoundRect.isSimple (all four corners alike) under the R8 name
// the border draw calls; hands on to the library.
package com.google.android.gms.internal.play_billing

import androidx.compose.ui.geometry.isSimple
import geometry.RoundedRect

object a5_2 {
    @JvmStatic
    fun d(rect: RoundedRect): Boolean = rect.roundRect.isSimple
}
