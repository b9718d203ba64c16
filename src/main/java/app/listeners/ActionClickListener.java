/*
 * Click listener that switches on kind. Kind 0 pastes the payload clip through the binder's item
 * actions. Kind 1 passes a promoted tile's action to an auto-size tile holder's callback. Any
 * other value selects the payload category on the tab adapter's emoji screen.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.emoji.page.viewpager.EmojiScreen;
import com.ixtebex.vellabex.VellaBexView2;

import emojicategory.EmojiCategory;
import emojitabs.EmojiTabAdapter;

import id.ClipItem;

import vellabex.viewholders.AutoSizeViewHolder;

public final class ActionClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;
  public final Object payload;

  public ActionClickListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((ClipItemBinder) target).actions.pasteClip((ClipItem) payload);
        break;
      case 1:
        ((AutoSizeViewHolder) target).onTileClick.invoke(
            ((VellaBexView2.PromotedTileItem) payload).action);
        break;
      default:
        EmojiScreen emojiPage = ((EmojiTabAdapter) target).emojiScreen;
        // The emoji screen can be null, and the click is then ignored.
        if (emojiPage != null) {
          emojiPage.selectCategory((EmojiCategory) payload);
        }
    }
  }
}
