// Stands for Compose runtime's composite-key write into a new layout node (part of the inlined
// Layout body that R8 moved under a0.d_2): remembers the key and hands it to the node's setter.
package a0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {}

    public static void e(int key, Composer composer, int value, Function2 setCompositeKey) {
        composer.updateRememberedValue(key);
        composer.apply(value, setCompositeKey);
    }
}
