// media3's PlayerControlView under the name the decompiled code gives it: P0 is its full-screen
// state and o(fullScreen) sets it and tells the full-screen listener, as its full-screen button does.
// Extends the real androidx.media3.ui.PlayerControlView.
package androidx.media3.ui;

import android.content.Context;

public class c_2 extends PlayerControlView {
    public boolean P0;
    private OnFullScreenModeChangedListener fullScreenListener;

    public c_2(Context context) {
        super(context);
    }

    @Override
    public void setOnFullScreenModeChangedListener(OnFullScreenModeChangedListener listener) {
        super.setOnFullScreenModeChangedListener(listener);
        fullScreenListener = listener;
    }

    public final void o(boolean fullScreen) {
        P0 = fullScreen;
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenModeChanged(fullScreen);
        }
    }
}
