/*
 * Click listener that passes its bound other-keyboard item to the holder's onItemClick; the
 * switcher adapter attaches it to each other-keyboard row's root layout.
 */
package app.actions2;

import android.view.View;

public final class OtherItemClickListener implements View.OnClickListener {
  public final InputMethodSwitcherAdapter.ItemViewHolder holder;
  public final OtherInputMethodItem current;

  public OtherItemClickListener(InputMethodSwitcherAdapter.ItemViewHolder holder, OtherInputMethodItem current) {
    this.holder = holder;
    this.current = current;
  }

  @Override
  public final void onClick(View view) {
    OtherInputMethodItem item = current;
    holder.onItemClick.invoke(item);
  }
}
