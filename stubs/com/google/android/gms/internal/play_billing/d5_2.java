// Stands for Compose ui's stringResource under the R8 name the voice bar calls (d5_2.e): the string
// of a resource id in the composition's context. Hands on to the library.
package com.google.android.gms.internal.play_billing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class d5_2 {
    private d5_2() {}

    public static String e(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
