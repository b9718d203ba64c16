/*
 * A dialog preference holding an integer slider value. setSliderValue both caches the value and
 * persists it. onSetInitialValue sends either the restored value or the XML default through it, so
 * the initial value is written to storage too.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import analytics.Analytics;
import events.AnalyticsEvent;
import res.Integers;
import res.Layouts;
import vibration.VibrationDefaults;

/** Dialog preference that persists an integer slider value. */
public class SliderPreference extends DialogPreference {

  /**
   * Every instance uses the slider_dialog layout, returned by getDialogLayoutResource.
   */
  private final int dialogLayoutResId = Layouts.slider_dialog;
  private int sliderValue;

  public SliderPreference(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public SliderPreference(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, defStyle);
  }

  public SliderPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SliderPreference(Context context) {
    this(context, null /* attrs */);
  }

  @Override
  public int getDialogLayoutResource() {
    return dialogLayoutResId;
  }

  /**
   * Gives per-key defaults, e.g. "keyboard_size" gives 1 and any unlisted key gives 0. A null key
   * throws NullPointerException, as switching on a null String does.
   */
  public int getDefaultValueForKey(String key) {
    switch (key) {
      case "sound_level":
        return 50;
      case "keyboard_size":
        return 1;
      case "vibrate_level":
        return VibrationDefaults.getDefaultLevel();
      case "longpress_timeout":
        // Read from an integer resource, so the value can differ between resource configurations.
        return getContext().getResources().getInteger(Integers.longpress_timeout_default);
      default:
        return 0;
    }
  }

  public int getSliderValue() {
    return sliderValue;
  }

  public void setSliderValue(int value) {
    sliderValue = value;
    persistInt(value);
  }

  @Override
  protected void onClick() {
    if (getKey().equals("vibrate_level")) {
      // User is (re)configuring vibration level. Log the event in Analytics.
      Analytics.logEvent(getContext(), AnalyticsEvent.VIBRATION_LEVEL_CLICKED);
    }
    super.onClick();
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    // The XML default is read as an int, with 0 when the attribute holds no usable value.
    return a.getInt(index, 0);
  }

  @Override
  protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
    // When restoring, the current sliderValue (0 before any set) is the fallback if nothing was
    // persisted yet.
    setSliderValue(restoreValue ? getPersistedInt(sliderValue) : (Integer) defaultValue);
  }
}
