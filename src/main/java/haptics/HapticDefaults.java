package haptics;

/** Key vibration defaults. */
public final class HapticDefaults {
  /** A negative level vibrates with the view's own haptic feedback (as SettingsValues reads an unset vibrate_level). */
  public static final int defaultVibrateLevel = -1;

  private HapticDefaults() {}
}
