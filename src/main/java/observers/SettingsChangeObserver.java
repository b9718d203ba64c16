package observers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingChangedEvent;
import app.settings2.SettingsBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.AccessibilityUtils;

/**
 * Told each setting change of a settings screen (kind 1, target a SettingsBaseFragment): the
 * keyboard open on the screen's sample field is refreshed so that it shows the change.
 */
public final class SettingsChangeObserver implements Function1<Object, Unit> {
  public final int kind;
  public final Object target;

  public SettingsChangeObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Unit invoke(Object param) {
    SettingsBaseFragment fragment = (SettingsBaseFragment) target;
    SettingChangedEvent event = (SettingChangedEvent) param;
    String settingName = event.settingName;

    Activity callingActivity = fragment.requireActivity();
    // Settings listed in SETTINGS_KEYS force a refresh even when the sample field lacks focus.
    boolean settingKey = SettingsBaseFragment.SETTINGS_KEYS.contains(settingName);

    ViewGroup viewGroup = callingActivity.findViewById(android.R.id.content);
    View sample = viewGroup.findViewById(R.id.etSample);
    // Refreshes only when the sample view is an EditText, it has focus or the setting is listed,
    // and the fragment is resumed.
    if (sample instanceof EditText
        && (AccessibilityUtils.hasFocus(sample) || settingKey)
        && fragment.isResumed()) {
      AccessibilityUtils.refreshKeyboard(callingActivity, (EditText) sample);
    }
    return Unit.INSTANCE;
  }
}
