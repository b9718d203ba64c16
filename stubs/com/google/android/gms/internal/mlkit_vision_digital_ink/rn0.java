package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** Stand-in: ML Kit digital ink's internal model holder, under the R8 name (no model can be had here). */
public final class rn0 {
}
