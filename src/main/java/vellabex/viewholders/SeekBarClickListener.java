package vellabex.viewholders;

import android.view.View;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import kotlin.jvm.functions.Function1;

/**
 * Type 1 resets a settings seek bar. (Type 0, a tile click forwarded from an ActionTileViewHolder,
 * comes back with that view holder, which is not in the build yet.)
 */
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
      default:
        {
          SettingsItemSeekBarView settingsItemSeekBarView = (SettingsItemSeekBarView) target;
          Function1 layoutBlock = (Function1) data;
          // The seek bar is reset to its default before the layout block is invoked with the
          // setting's name.
          settingsItemSeekBarView.setProgress(settingsItemSeekBarView.getDefaultProgress());
          String inputName = settingsItemSeekBarView.getSettingsName();
          layoutBlock.invoke(inputName);
          return;
        }
    }
  }
}
