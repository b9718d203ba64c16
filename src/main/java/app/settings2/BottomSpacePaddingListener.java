/*
 * Reacts to the bottom-padding switch. It stores 1 or 0 under keyboard_bottom_padding in the view
 * model, resets the item's progress to 0, shows or removes its seek bar, then passes the item's
 * settings name to layoutBlock.
 */
package app.settings2;

import android.widget.CompoundButton;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

import kotlin.jvm.functions.Function1;

public final class BottomSpacePaddingListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsViewModel viewModel;

  public final BottomSpaceBaseSettingsItemView view;

  public final Function1 layoutBlock;

  public BottomSpacePaddingListener(
      BottomSpaceBaseSettingsItemView view,
      Function1 layoutBlock,
      SettingsViewModel viewModel
  ) {
    this.viewModel = viewModel;
    this.view = view;
    this.layoutBlock = layoutBlock;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    viewModel.setSetting("keyboard_bottom_padding", isChecked ? 1 : 0);

    view.setProgress(0);
    // 0 is View.VISIBLE and 8 is View.GONE, so unchecking takes the seek bar container out of the
    // layout entirely.
    view.getBinding().seekBarContainer.setVisibility(isChecked ? 0 : 8);
    String key = view.getSettingsName();

    this.layoutBlock.invoke(key);
  }
}
