package databinding;

import androidx.core.widget.NestedScrollView;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

/** The typing screen's views that TypingFragment sets up (fragment_typing). */
public final class TypingBinding {
  public final NestedScrollView root;
  public final SettingsSwitchItemView autocomplete;
  public final SettingsSwitchItemView layouts;
  public final SettingsSwitchItemView longPressDelay;
  public final SettingsSwitchItemView nextWordSuggestions;
  public final SettingsSwitchItemView personalDictionary;
  public final SettingsSwitchItemView spellCorrection;

  public TypingBinding(NestedScrollView root, SettingsSwitchItemView autocomplete,
      SettingsSwitchItemView layouts, SettingsSwitchItemView longPressDelay,
      SettingsSwitchItemView nextWordSuggestions, SettingsSwitchItemView personalDictionary,
      SettingsSwitchItemView spellCorrection) {
    this.root = root;
    this.autocomplete = autocomplete;
    this.layouts = layouts;
    this.longPressDelay = longPressDelay;
    this.nextWordSuggestions = nextWordSuggestions;
    this.personalDictionary = personalDictionary;
    this.spellCorrection = spellCorrection;
  }
}
