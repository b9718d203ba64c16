package w3;

import androidx.core.os.CancellationSignal;

/** Stand-in: androidx.core's CancellationSignal under the name the decompiled code gives it; a_2 is its OnCancelListener. */
public final class d_2 {
    private d_2() {}

    public interface a_2 extends CancellationSignal.OnCancelListener {}
}
