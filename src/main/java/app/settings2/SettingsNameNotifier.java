package app.settings2;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import app.viewmodel.LayoutBlock;

/**
 * Reports the seek bar's settings name through layoutBlock. The name is read when invoked, not at
 * construction.
 */
public final class SettingsNameNotifier implements nu.a_2 {
  public final LayoutBlock layoutBlock;
  public final SettingsItemSeekBarView seekBarView;

  public SettingsNameNotifier(LayoutBlock layoutBlock, SettingsItemSeekBarView seekBarView) {
    this.layoutBlock = layoutBlock;
    this.seekBarView = seekBarView;
  }

  @Override
  public final Object a() {
    String name = seekBarView.getSettingsName();
    this.layoutBlock.b(name);

    return zt.e0_2.a;
  }
}
