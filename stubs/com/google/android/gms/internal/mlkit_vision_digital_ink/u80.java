package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** Stand-in: ML Kit's internal shared settings, under the R8 name. */
public final class u80 {
}
