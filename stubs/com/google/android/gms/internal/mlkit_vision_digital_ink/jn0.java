package com.google.android.gms.internal.mlkit_vision_digital_ink;

import android.content.Context;

/** Stand-in: ML Kit's internal application-context provider (e() gives the context), under the R8 name. */
public final class jn0 {
    private final Context context;

    public jn0(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context e() {
        return context;
    }
}
