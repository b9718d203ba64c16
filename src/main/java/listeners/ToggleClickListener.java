package listeners;

import android.view.View;

import com.ixtebex.vellabex.TilesEvent;
import com.ixtebex.vellabex.VellaBexView;

/** The tiles view's close toggle. Kind 1, over shown tiles: closes them with their close urls. */
public final class ToggleClickListener implements View.OnClickListener {
    public final VellaBexView view;
    public final TilesEvent.Content event;
    public final int kind;

    public ToggleClickListener(VellaBexView view, TilesEvent.Content event, int kind) {
        this.view = view;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            view.controller.closeTiles(event.getCloseClickUrls());
        }
    }
}
