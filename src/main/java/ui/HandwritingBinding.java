package ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding of handwriting_view.xml, the panel the handwritingView lazy view inflates.
 */
public final class HandwritingBinding {
    public final LinearLayout root;
    public final LinearLayout toolbar;
    public final ImageView closeButton;

    public HandwritingBinding(LinearLayout root, LinearLayout toolbar, ImageView closeButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
    }
}
