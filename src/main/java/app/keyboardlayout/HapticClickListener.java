/*
 * Passes each click to LayoutItemView.handleSafeClick; set on DISABLED_NO_ACTION item text.
 */
package app.keyboardlayout;

import android.view.View;

public final class HapticClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LayoutItemView.handleSafeClick(view);
    }
}
