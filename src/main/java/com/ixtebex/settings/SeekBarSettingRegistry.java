package com.ixtebex.settings;

import logging.LogUtils;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class SeekBarSettingRegistry {

  public static final Map<String, SeekBarSetting> SEEK_BAR_SETTINGS;
  static {
    // Keys are exact, case-sensitive setting names. The font multiplier steps through SCALE_STEPS
    // with NORMAL_SCALE as its default.
    SEEK_BAR_SETTINGS = MapsKt.mapOf(
      new Pair<>("keyboard_size_multiplier", SeekBarSetting.KEYBOARD_SIZE),
      new Pair<>("key_font_size_multiplier",
        new SteppedSeekBarSetting(SeekBarSetting.SCALE_STEPS, SeekBarSetting.NORMAL_SCALE)));
  }

  /**
   * Returns the {@link SeekBarSetting} for {@code settingsName}, or reports an error and returns
   * null if none is registered.
   *
   * @param settingsName the setting's name (must match an entry in {@link #SEEK_BAR_SETTINGS})
   * @return the matching setting, or null
   */
  public static final SeekBarSetting getSeekBarSetting(String settingsName) {
    SeekBarSetting setting = SEEK_BAR_SETTINGS.get(settingsName);
    if (setting != null) {
      return setting;
    } else {
      // An unknown name is logged rather than thrown, so callers must handle the null return.
      LogUtils.reportError(
        "No seekbar setting defined for settingsName="
          + settingsName
          + ". Add an entry in SEEK_BAR_SETTINGS."
      );
      return null;
    }
  }
}
