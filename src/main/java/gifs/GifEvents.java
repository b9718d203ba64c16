package gifs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Where GIF screen events go: the listener set while a GIF screen is bound, null otherwise.
 */
public final class GifEvents {
    public static Function1<? super GifEvent, Unit> listener;

    private GifEvents() {
    }
}
