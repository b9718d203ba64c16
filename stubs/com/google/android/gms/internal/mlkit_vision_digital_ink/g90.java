// Stands for Compose foundation-layout's RowScope.weight(1f) under the R8 name the voice bar calls
// (g90.c): a child of a row that shares the row's free width. Hands on to the library.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class g90 {
    private g90() {}

    public static Modifier c() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
    }
}
