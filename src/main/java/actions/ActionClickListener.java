package actions;

import android.view.View;

import functions.Action;

public final class ActionClickListener implements View.OnClickListener {
  public final Action action;

  public ActionClickListener(Action action) {
    this.action = action;
  }

  /**
   * The action's return value is discarded.
   */
  @Override
  public final void onClick(View v) {
    this.action.invoke();
  }
}
