package keyboard.inputview;

import android.view.View;

/**
 * The dimmer shown over the keyboard behind a dialog: a tap on it is taken, so that keys under it
 * are not pressed.
 */
public final class DimmerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
