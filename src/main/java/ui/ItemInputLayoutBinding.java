package ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout/item_input_layout.xml, one entry of the top bar's layout selector. */
public final class ItemInputLayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivInputMode;
    public final SelectedOverlayBinding llSelectedOverlay;
    public final AppCompatTextView tvInputMode;
    public final View vDefaultOverlay;
    public final View vPressedOverlay;

    public ItemInputLayoutBinding(ConstraintLayout root, AppCompatImageView ivInputMode, SelectedOverlayBinding llSelectedOverlay,
            AppCompatTextView tvInputMode, View vDefaultOverlay, View vPressedOverlay) {
        this.root = root;
        this.ivInputMode = ivInputMode;
        this.llSelectedOverlay = llSelectedOverlay;
        this.tvInputMode = tvInputMode;
        this.vDefaultOverlay = vDefaultOverlay;
        this.vPressedOverlay = vPressedOverlay;
    }
}
