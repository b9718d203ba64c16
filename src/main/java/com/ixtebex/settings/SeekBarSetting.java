package com.ixtebex.settings;

public interface SeekBarSetting {

  public static final KeyboardSizeSetting KEYBOARD_SIZE = new KeyboardSizeSetting();

  public static final float NORMAL_SCALE = 1f;

  public static final float SMALL_SCALE = 0.8f;

  public static final float LARGE_SCALE = 1.35f;

  /**
   * Ascending scale steps. NORMAL_SCALE is index 2, and the last step is only 0.05 above 1.3.
   */
  public static final float[] SCALE_STEPS = {
    0.8f,
    0.9f,
    1f,
    1.1f,
    1.2f,
    1.3f,
    LARGE_SCALE
  };

  /** The key font size row's steps: SCALE_STEPS, one seek-bar position each. */
  public static final float[] fontSizeMultiplierSteps = SCALE_STEPS;

  public abstract float getCurrentValue();

  public abstract int getCurrentIndex();

  public abstract int indexOfValue(float value);

  public abstract float getValueAt(int index);

  /** Seek-bar progress of a multiplier: the index of the nearest step. */
  public abstract int toProgress(float value);

  /** The multiplier at a seek-bar progress; progress outside the bar is held to its ends. */
  public abstract float toValue(int progress);

  /** The progress of the setting's default multiplier. */
  public abstract int getDefaultProgress();
}
