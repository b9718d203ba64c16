/*
 * FrameLayout subclass exposing two static callback fields, both fixed at null, and a protected
 * constructor that passes a null context to FrameLayout.
 */
package norbevan;

import android.widget.FrameLayout;

import java.util.ArrayList;

import functions.BooleanCallback;

import lang.Unit;

public final class OverlayFrameLayout extends FrameLayout {
    public static final BooleanCallback<? super DownloadFontContinuation, Unit> onDismissListener = null;
    public static final BooleanCallback<? super DownloadFontContinuation, Unit> onActionListener = null;

    static {
        new ListMapper(0);
        new FlavorConfigRegistrar(0);
        new ArrayList();
    }

    protected OverlayFrameLayout() {
        super(null);
    }
}
