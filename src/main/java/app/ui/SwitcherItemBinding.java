package app.ui;

import android.view.View;

/**
 * The views of one input_method_switcher_item row, which InputMethodSwitcherAdapter fills in after
 * it finds them: the row, its radio button and its title.
 */
public final class SwitcherItemBinding {
    public View layout;
    public View radioButton;
    public View titleView;
}
