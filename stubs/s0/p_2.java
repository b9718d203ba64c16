// Stands for Compose runtime's ComposerImpl under its R8 name, only for B: shouldExecute (which
// newer runtimes add to Composer) as a static taking the composer: a restartable body runs when its
// parameters changed or the composer isn't skipping. Hands on to the served Composer.
package s0;

import androidx.compose.runtime.Composer;

public final class p_2 {
    private p_2() {}

    public static boolean B(Composer composer, int flags, boolean parametersChanged) {
        return parametersChanged || !composer.getSkipping();
    }
}
