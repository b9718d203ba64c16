// Stands for Compose ui's dimensionResource under the R8 name the voice bar calls (tn_2.d): a
// dimension resource in dp, as a raw float. Hands on to the library.
package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class tn_2 {
    private tn_2() {}

    public static float d(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
