package com.ixtebex.settings;

import settings.Settings;

/**
 * The keyboard size multiplier (SeekBarSetting.KEYBOARD_SIZE): SCALE_STEPS with NORMAL_SCALE as
 * default, the value the keyboard is drawn with as its current value. The steps are read when used,
 * as this is built while SeekBarSetting's own constants are still being set. Its row shows the
 * size tiers (S, M, L, XL) as labels (TieredSeekBarSetting).
 */
public final class KeyboardSizeSetting extends SteppedSeekBarSetting implements TieredSeekBarSetting {

  public KeyboardSizeSetting() {
    super(null, SeekBarSetting.NORMAL_SCALE);
  }

  @Override
  float[] steps() {
    return SeekBarSetting.SCALE_STEPS;
  }

  @Override
  public float getCurrentValue() {
    return Settings.instance.values.keyboardSizeMultiplier;
  }
}
