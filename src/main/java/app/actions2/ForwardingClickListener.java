/*
 * Click listener that dispatches on type: type 0 casts target to a switcher item holder and
 * payload to another keyboard's item, then calls onItemClick; every other type calls
 * SettingsButtonItemView.onActionClicked with target and a LayoutBlock payload.
 */
package app.actions2;

import android.view.View;

import app.viewmodel.LayoutBlock;

import com.ixtebex.settings.ui.SettingsButtonItemView;

public final class ForwardingClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;
  public final Object payload;

  public ForwardingClickListener(Object target, int type, Object payload) {
    this.type = type;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        InputMethodSwitcherAdapter.ItemViewHolder holder = (InputMethodSwitcherAdapter.ItemViewHolder) target;
        OtherInputMethodItem item = (OtherInputMethodItem) payload;
        holder.onItemClick.invoke(item);
        return;
      }
    }
    // Reached for any type other than 0.
    SettingsButtonItemView.onActionClicked((SettingsButtonItemView) target, (LayoutBlock) payload);
  }
}
