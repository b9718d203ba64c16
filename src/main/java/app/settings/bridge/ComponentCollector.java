/*
 * Serves as a ComponentSource by returning a registrar's own component list, and adds static
 * helpers for building strings and a three-term sum.
 */
package app.settings.bridge;

import com.google.android.gms.internal.play_billing.n2_2;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import registry.ComponentSource;

public final class ComponentCollector implements ComponentSource {
    @Override // registry.ComponentSource
    public final List collect(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public static int sumThree(int i, int second, int third) {
        return n2_2.b(i) + second + third;
    }

    public static String concatBuilder(String str, StringBuilder builder) {
        // The cast selects append(Object), which appends the builder's current text through
        // String.valueOf and leaves the builder unchanged.
        return new StringBuilder(str).append((Object) builder).toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        // The caller's builder is changed in place, and the result is its whole contents, not just
        // the two pieces.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
