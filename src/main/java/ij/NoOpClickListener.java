package ij;

import android.view.View;

/** Takes a click and does nothing, so it goes no further. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
