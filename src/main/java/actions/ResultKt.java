package actions;

import android.view.View;

/**
 * A click listener that only takes the click so it goes no further: kind 1 sits on the clip
 * dialog's card, whose taps must not reach the root behind it (a tap there closes the dialog).
 */
public final class ResultKt implements View.OnClickListener {
    public final int kind;

    public ResultKt(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
