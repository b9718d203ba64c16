/*
 * Click listener that passes its bound input layout mode to the holder's onModeClick; the switcher
 * adapter attaches it to each mode row's root layout.
 */
package app.actions2;

import android.view.View;

public final class CustomModeClickListener implements View.OnClickListener {
  public final InputMethodSwitcherAdapter.ItemViewHolder holder;
  public final InputLayoutMode mode;

  public CustomModeClickListener(InputMethodSwitcherAdapter.ItemViewHolder holder, InputLayoutMode mode) {
    this.holder = holder;
    this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
    InputLayoutMode current = mode;
    holder.onModeClick.invoke(current);
  }
}
