/*
 * Click listener that passes its bound input layout mode to the holder's onModeClick; the switcher
 * adapter attaches it to each mode row's radio button.
 */
package app.actions2;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
  public final InputMethodSwitcherAdapter.ItemViewHolder holder;
  public final InputLayoutMode mode;

  public ModeClickListener(InputMethodSwitcherAdapter.ItemViewHolder holder, InputLayoutMode mode) {
    this.holder = holder;
    this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
    InputLayoutMode current = mode;
    holder.onModeClick.invoke(current);
  }
}
