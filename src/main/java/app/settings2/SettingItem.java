/*
 * Contract for one settings entry: its option, title, display state flags, and open and reset
 * actions.
 */
package app.settings2;

public interface SettingItem {
  SettingOption getOption();
  boolean isChecked();
  boolean isDefault();
  boolean isEnabled();
  boolean isSwitchable();
  boolean isToggled();
  boolean isShown();
  void open();
  void reset();
  String getTitle();
}
