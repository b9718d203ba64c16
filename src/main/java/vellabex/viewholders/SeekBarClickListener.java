/*
 * Handles clicks for two targets, chosen by type. Type 0 forwards a promoted tile's model to an
 * action tile holder's callback. Any other value resets a settings seek bar to its default
 * progress and reports the setting's name to a layout block. target and data are untyped and cast
 * per branch, so they must match the type.
 */
package vellabex.viewholders;

import android.view.View;

import com.ixtebex.vellabex.VellaBexView2.PromotedTileItem;
import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import app.viewmodel.LayoutBlock;

public final class SeekBarClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;
  public final Object data;

  public SeekBarClickListener(Object target, int type, Object data) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void onClick(View v2) {
    switch (type) {
      case 0:
        {
          ActionTileViewHolder holder = (ActionTileViewHolder) target;
          PromotedTileItem tile = (PromotedTileItem) data;
          holder.onTileClick.invoke(tile.model);
          return;
        }
      default:
        {
          SettingsItemSeekBarView settingsItemSeekBarView = (SettingsItemSeekBarView) target;
          LayoutBlock layoutBlock = (LayoutBlock) data;
          // The progress is reset first, and only then is the settings name passed to the layout
          // block.
          settingsItemSeekBarView.setProgress(settingsItemSeekBarView.getDefaultProgress());
          String inputName = settingsItemSeekBarView.getSettingsName();
          layoutBlock.invoke(inputName);
          return;
        }
    }
  }
}
