package s0;

import androidx.compose.runtime.ComposerKt;

/** Stand-in: Compose runtime's error helpers under their R8 name; c hands on to the served one. */
public final class u_2 {
    private u_2() {}

    public static void c(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
