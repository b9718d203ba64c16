// Stands for Compose runtime's rememberComposableLambda under the R8 name the error panel calls
// (a1.e_2.b): a tracked composable lambda remembered under its key. Hands on to the library.
package a1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class e_2 {
    private e_2() {}

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
