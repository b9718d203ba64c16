package utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A screen's click and touch handlers, set in one call each. */
public final class ViewListenerUtils {
    private ViewListenerUtils() {}

    /** A click on view runs onClick with the view. */
    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }

    /** Every touch on view runs onTouch with the view and is consumed there, so it goes no further. */
    public static void setOnTouch(View view, Function1<? super View, Unit> onTouch) {
        view.setOnTouchListener((touched, event) -> {
            onTouch.invoke(touched);
            return true;
        });
    }
}
