package s0;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;

/**
 * Stand-in: Compose runtime's node lifecycle callback under its R8 name; i() hands on to
 * onRelease, the call made when a node the replay leaves is released.
 */
public interface h_2 extends ComposeNodeLifecycleCallback {
    default void i() {
        onRelease();
    }
}
