package controllers;

import android.view.View;

import com.ixtebex.gifs.ui.GifsScreen;

/** Kind 3: the GIF screen's retry button loads the shown category or search again. */
public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ControlClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((GifsScreen) target).reload();
    }
}
