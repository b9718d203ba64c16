package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** Stand-in: ML Kit digital ink's internal recognizer options, under the R8 name. */
public final class r1_2 {
}
