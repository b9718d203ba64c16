package theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Holds a piece of the keyboard's Compose UI, whose colours it reads from ThemeColors. */
public final class ThemeContainer {
    private ThemeContainer() {}

    public static void Content(Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }
}
