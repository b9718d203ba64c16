/*
 * Holds a ConstraintLayout root, a list container and a text view, stored in argument order as
 * root, list and emptyText.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final TextView emptyText;

    public HeaderBinding(ConstraintLayout layout, LinearLayout list, TextView textView) {
        this.root = layout;
        this.list = list;
        this.emptyText = textView;
    }
}
