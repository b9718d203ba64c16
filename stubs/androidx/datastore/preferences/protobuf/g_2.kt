// Stands for Compose ui-graphics' DrawStyle (fill or stroke) under the R8 name the border draw
// gives it; not datastore.
package androidx.datastore.preferences.protobuf

import androidx.compose.ui.graphics.drawscope.DrawStyle

abstract class g_2 {
    abstract val drawStyle: DrawStyle
}
