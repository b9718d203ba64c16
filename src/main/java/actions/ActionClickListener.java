/*
 * Click listener that ignores the clicked view and runs its stored Kotlin function on every click.
 */
package actions;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
  public final Function0 action;

  public ActionClickListener(Function0 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View v) {
    this.action.invoke();
  }
}
