package app.mediaui;

import android.view.View;

import media.MediaPageController;

/** position 0 expects a MediaPageController: the media page's keyboard key goes back to the keys. */
public final class GotoKeyboardClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public GotoKeyboardClickListener(int position, Object target) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    MediaPageController owner = (MediaPageController) target;
    owner.service.mKeyboardSwitcher.resetPanels();
  }
}
