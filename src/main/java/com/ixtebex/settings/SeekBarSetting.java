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

  public abstract float getCurrentValue();

  public abstract int getCurrentIndex();

  public abstract int indexOfValue(float value);

  public abstract float getValueAt(int index);
}
