/*
 * Click listener that switches on kind. Kind 0 deletes the payload clip through the binder's
 * clipboard view, passing extractionEnabled. Kind 1 forwards a promoted tile's action to a retry
 * tile holder's callback. Any other value sends the payload theme to the theme selection fragment.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.vellabex.VellaBexView2;
import com.ixtebex.themes.ColorTheme;

import id.ClipItem;

import app.theme.select.ThemeSelectFragment;

import vellabex.viewholders.RetryTileViewHolder;

public final class ClipboardClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;
  public final Object payload;

  public ClipboardClickListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // ClipItemBinder wires kind 0 to the delete button of the actions bar.
      case 0:
        ((ClipItemBinder) target).actions.clipboardView.deleteClip(
            (ClipItem) payload, ((ClipItemBinder) target).actions.extractionEnabled);
        break;
      case 1:
        ((RetryTileViewHolder) target).onTileClick.invoke(
            ((VellaBexView2.PromotedTileItem) payload).action);
        break;
      default:
        ((ThemeSelectFragment) target).onThemeClick((ColorTheme) payload);
    }
  }
}
