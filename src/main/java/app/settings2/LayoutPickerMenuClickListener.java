/*
 * Click listener that collapses the held picker view by calling setExpanded(false); the clicked
 * view is ignored.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;

public final class LayoutPickerMenuClickListener implements View.OnClickListener {
  public final LayoutPickerMenuSelectionSwitchView view;

  public LayoutPickerMenuClickListener(LayoutPickerMenuSelectionSwitchView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    var this$0 = this.view;
    int unused = LayoutPickerMenuSelectionSwitchView.DEFAULT_FLAGS;

    this$0.setExpanded(false);
  }
}
