package com.ixtebex.settings;

import java.util.Map;

import settings.Settings;

/**
 * A multiplier setting whose seek bar stops at fixed steps (SeekBarSettingRegistry builds the key
 * font size one from SCALE_STEPS). Its current value is the one stored under the name the registry
 * holds it by, the default until one is stored.
 */
public class SteppedSeekBarSetting implements SeekBarSetting {
  private final float[] steps;
  private final float defaultValue;

  public SteppedSeekBarSetting(float[] steps, float defaultValue) {
    this.steps = steps;
    this.defaultValue = defaultValue;
  }

  float[] steps() {
    return steps;
  }

  float defaultValue() {
    return defaultValue;
  }

  @Override
  public float getCurrentValue() {
    for (Map.Entry<String, SeekBarSetting> entry : SeekBarSettingRegistry.SEEK_BAR_SETTINGS.entrySet()) {
      if (entry.getValue() == this) {
        return Settings.instance.prefs.getFloat(entry.getKey(), defaultValue());
      }
    }
    return defaultValue();
  }

  @Override
  public final int getCurrentIndex() {
    return indexOfValue(getCurrentValue());
  }

  /** The nearest step; of two equally near, the lower. */
  @Override
  public final int indexOfValue(float value) {
    float[] steps = steps();
    int nearest = 0;
    for (int i = 1; i < steps.length; i++) {
      if (Math.abs(steps[i] - value) < Math.abs(steps[nearest] - value)) nearest = i;
    }
    return nearest;
  }

  @Override
  public final float getValueAt(int index) {
    float[] steps = steps();
    return steps[Math.max(0, Math.min(index, steps.length - 1))];
  }

  @Override
  public final int toProgress(float value) {
    return indexOfValue(value);
  }

  @Override
  public final float toValue(int progress) {
    return getValueAt(progress);
  }

  @Override
  public final int getDefaultProgress() {
    return indexOfValue(defaultValue());
  }
}
