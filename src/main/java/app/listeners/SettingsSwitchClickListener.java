/*
 * Click listener that switches on kind. Kind 0 pastes the payload clip through the binder's
 * actions, which does nothing when extraction is disabled. Kind 1 forwards a promoted tile's
 * action to a button tile holder's callback. Any other value passes the payload switch item to the
 * target callback.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.vellabex.VellaBexView2;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

import id.ClipItem;

import kotlin.jvm.functions.Function1;

import vellabex.viewholders.ButtonTileViewHolder;

public final class SettingsSwitchClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;
  public final Object payload;

  public SettingsSwitchClickListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // ClipItemBinder wires kind 0 to the paste button of the actions bar.
      case 0:
        ((ClipItemBinder) target).actions.pasteClip((ClipItem) payload);
        break;
      case 1:
        ((ButtonTileViewHolder) target).onTileClick.invoke(
            ((VellaBexView2.PromotedTileItem) payload).action);
        break;
      default:
        Function1 callback;
        callback = (Function1) target;
        callback.invoke((SettingsSwitchItemView) payload);
    }
  }
}
