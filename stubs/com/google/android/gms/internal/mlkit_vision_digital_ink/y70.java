package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** Stand-in: ML Kit digital ink's internal provider (a() gives its value), under the R8 name. */
public interface y70 {
    Object a();
}
