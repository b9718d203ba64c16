// Stands for Compose runtime's Updater.set of a node's composite key hash as R8 outlined it (the
// caller has already found the value new or changed): remembers it and writes it into the node.
package layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class KeyHashes {
    private KeyHashes() {}

    public static void apply(int remembered, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, block);
    }
}
