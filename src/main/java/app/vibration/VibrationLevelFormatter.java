package app.vibration;

import android.content.Context;

import com.clusterdev.malayalamkeyboard.R;

import haptics.HapticDefaults;

/**
 * The vibration level's label: the level is the key vibration's length in milliseconds; the
 * default level (the system's own key haptics) reads as the system default.
 */
public final class VibrationLevelFormatter {
  public static final int defaultLevel = HapticDefaults.defaultVibrateLevel;

  private VibrationLevelFormatter() {}

  public static String format(Context context, int level) {
    return level == defaultLevel
        ? context.getString(R.string.system_default_vibration_summary)
        : context.getString(R.string.format_millisecond_value, level);
  }
}
