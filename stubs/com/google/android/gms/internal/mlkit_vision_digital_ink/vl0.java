package com.google.android.gms.internal.mlkit_vision_digital_ink;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in: ML Kit digital ink's internal recognition engine, under the R8 name; it keeps what it
 * is built from (ML Kit can't run here, see com.google.mlkit).
 */
public final class vl0 {
    public final Context context;
    public final rn0 model;
    public final r1_2 options;
    public final Executor executor;
    public final u80 settings;

    public vl0(Context context, rn0 model, r1_2 options, Executor executor, u80 settings) {
        this.context = context;
        this.model = model;
        this.options = options;
        this.executor = executor;
        this.settings = settings;
    }
}
