package ij;

import android.app.Activity;
import android.view.View;

/** Click listener shared by several screens; {@link #kind} selects what is done with {@link #target}. */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kind 0: the custom sticker screen's discard button leaves it without saving.
        ((Activity) target).finish();
    }
}
