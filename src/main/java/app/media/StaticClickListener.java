package app.media;

import android.view.View;

/**
 * Holds no state, and every click goes to the static StatusPreviewView.consumeClick.
 */
public final class StaticClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatusPreviewView.consumeClick(view);
    }
}
