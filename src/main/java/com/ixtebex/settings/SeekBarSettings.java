package com.ixtebex.settings;

/**
 * Seek-bar progress of the multiplier settings: progress i stands for step i of the scale steps
 * (those of SeekBarSetting.SCALE_STEPS), and an unset setting shows the normal scale 1.
 */
public final class SeekBarSettings {
  private static final SeekBarSettings SCALE =
      new SeekBarSettings(new float[] {0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.35f}, 1f);

  private final float[] steps;
  private final float defaultValue;

  private SeekBarSettings(float[] steps, float defaultValue) {
    this.steps = steps;
    this.defaultValue = defaultValue;
  }

  /** keyboard_size_multiplier and key_font_size_multiplier; null for any other key. */
  public static SeekBarSettings forKey(String key) {
    switch (key) {
      case "keyboard_size_multiplier":
      case "key_font_size_multiplier":
        return SCALE;
      default:
        return null;
    }
  }

  public int getStepCount() {
    return steps.length;
  }

  public int getDefaultProgress() {
    return toProgress(defaultValue);
  }

  /** The step nearest to value. */
  public int toProgress(float value) {
    int nearest = 0;
    for (int i = 1; i < steps.length; i++) {
      if (Math.abs(steps[i] - value) < Math.abs(steps[nearest] - value)) nearest = i;
    }
    return nearest;
  }

  public float toValue(int progress) {
    return steps[Math.max(0, Math.min(progress, steps.length - 1))];
  }
}
