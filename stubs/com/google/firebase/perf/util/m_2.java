// Stands for an R8-merged helper class of the Firebase Performance library (com.google.firebase.perf.util)
// that the code calls under this name: a(context, dp) is a length in dp converted to whole pixels.
package com.google.firebase.perf.util;

import android.content.Context;
import android.util.TypedValue;

public final class m_2 {
    private m_2() {}

    public static int a(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
