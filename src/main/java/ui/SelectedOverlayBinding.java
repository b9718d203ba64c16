package ui;

import android.widget.LinearLayout;

/** View binding of the selected overlay of layout/item_input_layout.xml (the check mark). */
public final class SelectedOverlayBinding {
    public final LinearLayout root;

    public SelectedOverlayBinding(LinearLayout root) {
        this.root = root;
    }
}
