// media3's Player under the name the decompiled code gives it (app.callbacks.ControllerBinder):
// Listener is its Player.Listener, and onUpdate the one-value listener call R8 renamed (which served
// member it is can't be told by name). Extends the real androidx.media3.common.Player.Listener.
package player;

import androidx.media3.common.Player;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener extends Player.Listener {
        void onUpdate(PlayerUpdate update);
    }
}
