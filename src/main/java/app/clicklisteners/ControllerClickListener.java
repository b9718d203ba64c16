package app.clicklisteners;

import android.view.View;

import app.mediasearch.MediaSearchController;

/**
 * The media search bar's clear icon (kind 1): empties the search field, and the field's text
 * watcher then searches again with nothing typed. target is the MediaSearchController.
 */
public final class ControllerClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ControllerClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    MediaSearchController controller = (MediaSearchController) target;
    controller.binding.searchView.searchField.setText("");
  }
}
