package app.settings2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public interface SettingsItemView {
  String getKey();

  boolean isEnabled();

  View getView();

  View getHighlightView();

  void scrollIntoView();

  /**
   * Returns whether the item shows. SettingsBaseFragment hides the divider under the last item
   * that returns true.
   */
  boolean bindSettings(
      FragmentActivity activityContext,
      SettingsViewModel model,
      LifecycleOwner lifecycleOwner,
      Function1<String, ?> onSettingBound);

  void setHighlighted(boolean highlighted);
}
