/*
 * Type 0 forwards a promoted tile's model to an image tile holder's callback. Any other type opens
 * a controller's sticker menu for a given screen. The menu path reads the controller's current
 * state once. It uses that state's groups and enabled flag only when the state is Loaded. It
 * passes them to show together with an action that wraps the screen and the controller.
 */
package vellabex.viewholders;

import android.view.View;

import kotlin.collections.EmptyList;

import com.ixtebex.vellabex.VellaBexView2.PromotedTileItem;
import com.ixtebex.stickers.common.StickerMenuController;
import com.ixtebex.stickers.common.StickerMenuState;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import java.util.List;

import xv.StickersFunction;

import sticker.StickerMenuAction;

public final class StickerMenuClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;
  public final Object data;

  public StickerMenuClickListener(Object target, int type, Object data) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void onClick(View v2) {
    switch (type) {
      case 0:
        {
          ImageTileViewHolder holder = (ImageTileViewHolder) target;
          PromotedTileItem tile = (PromotedTileItem) data;
          holder.onTileClick.invoke(tile.model);
          return;
        }
      default:
        {
          StickerMenuController targetControllerRef = (StickerMenuController) this.target;
          StickersScreen stickersScreen = (StickersScreen) data;
          StickersFunction stickersFunction = new StickersFunction(1, stickersScreen);
          StickerMenuState s = targetControllerRef.state;
          // Any state other than Loaded becomes null here, which selects the fallbacks below.
          StickerMenuState.Loaded l = s instanceof StickerMenuState.Loaded ? (StickerMenuState.Loaded) s : null;
          StickerMenuAction stickerMenuAction = new StickerMenuAction(stickersFunction, targetControllerRef);
          List stickerGroup;
          // Groups fall back to an empty list when the state is not Loaded or its groups are null,
          // so show always receives a non-null list.
          if (l == null || (stickerGroup = l.groups) == null) {
            stickerGroup = EmptyList.INSTANCE;
          }
          // The clicked view and the controller's own source are passed along; enabled is false
          // unless the state is Loaded.
          targetControllerRef.show(v2, stickerMenuAction, stickerGroup, targetControllerRef.source, (l != null) ? l.enabled : false);
          return;
        }
    }
  }
}
