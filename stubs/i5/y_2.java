// media3's Player under the name the decompiled code gives it: c_2 is its Player.Listener, and L the
// one-value listener call R8 renamed (which served member it is can't be told by name; its value is
// an i5.t_2). Extends the real androidx.media3.common.Player.Listener.
package i5;

import androidx.media3.common.Player;

public final class y_2 {
    private y_2() {
    }

    public interface c_2 extends Player.Listener {
        void L(t_2 value);
    }
}
