package callbacks;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.TypingFragment;

import app.settings2.SettingChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings-change callbacks of the settings screens, told apart by kind: 1 the typing screen,
 * whose long-press delay row shows the stored timeout again when it changes.
 */
public final class LiveDataCallback implements Function1<Object, Unit> {
  public final int kind;
  public final Object target;

  public LiveDataCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Unit invoke(Object event) {
    if (kind == 1) {
      TypingFragment fragment = (TypingFragment) target;
      SettingChangedEvent setting = (SettingChangedEvent) event;
      if (setting.settingName.equals("longpress_timeout") && fragment.binding != null) {
        fragment.binding.longPressDelay.setSubTitle(
            fragment.getString(
                R.string.format_millisecond_value,
                fragment.getSettingsViewModel().getIntSetting("longpress_timeout")));
      }
    }
    return Unit.INSTANCE;
  }
}
