package tooltip;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for views that must not let touches through to what lies below them. Kind 1
 * consumes every touch; any other kind lets it go on.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.kind == 1;
    }
}
