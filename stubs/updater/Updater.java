// Stands for Compose runtime's Updater.set (an inline-class member Java can't call): writes the
// value into the node being composed when it is new or changed.
package updater;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class Updater {
    private Updater() {}

    public static <V> void set(V value, Function2 block, Composer composer) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
