package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** Stand-in: ML Kit digital ink's internal provider of a dependency, under the R8 name. */
public interface w70 extends y70 {
}
