package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's internal immutable list (copyOf under its R8 name y). */
public final class b0_2 {
    private b0_2() {}

    public static <T> List<T> y(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
