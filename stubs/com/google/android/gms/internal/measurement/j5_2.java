// Stand-in for a Google Play services measurement flag (R8-renamed) that app.ui.TimeUtils reads:
// y.get() gives the flag set, u() the flag's value. The measurement library can't be had here, so
// the flag keeps its default, off.
package com.google.android.gms.internal.measurement;

public final class j5_2 {
    public static final j5_2 y = new j5_2();

    public j5_2 get() {
        return this;
    }

    public Object u() {
        return Boolean.FALSE;
    }
}
