package app.settings2;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class SettingsSwitchDeferredAction implements nu.a_2 {
  public final boolean enabled;
  public final SettingsSwitchItemView itemView;

  public SettingsSwitchDeferredAction(SettingsSwitchItemView itemView, boolean enabled) {
    this.itemView = itemView;
    this.enabled = enabled;
  }

  @Override
  public final Object a() {
    int unused = SettingsSwitchItemView.DEFAULT_INDEX;
    
    this.itemView.setCheckedAndSave(this.enabled);
    
    return zt.e0_2.a;
  }
}
