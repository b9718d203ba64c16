/*
 * No-argument Kotlin function that, when invoked, calls setCheckedAndSave on the held item view
 * with the enabled value fixed at construction, so the switch change can be applied later.
 */
package app.settings2;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsSwitchDeferredAction implements Function0<Unit> {
  public final boolean enabled;
  public final SettingsSwitchItemView itemView;

  public SettingsSwitchDeferredAction(SettingsSwitchItemView itemView, boolean enabled) {
    this.itemView = itemView;
    this.enabled = enabled;
  }

  @Override
  public final Unit invoke() {
    int unused = SettingsSwitchItemView.DEFAULT_INDEX;
    
    this.itemView.setCheckedAndSave(this.enabled);
    
    return Unit.INSTANCE;
  }
}
