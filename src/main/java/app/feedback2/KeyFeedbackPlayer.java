package app.feedback2;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import settings.SettingsValues;

import app.module.AppModule;

/** Plays sound and haptic feedback for key presses. */
@SuppressLint("StaticFieldLeak")
public final class KeyFeedbackPlayer {

  /**
   * Shared instance whose fields are assigned from outside. settings must be set before
   * playKeyHaptic is called.
   */
  public static final KeyFeedbackPlayer instance = new KeyFeedbackPlayer();

  public AudioManager audioManager;
  public boolean soundEnabled;
  public Vibrator vibrator;
  public SettingsValues settings;

  /** Plays the key click sound for the given key code at a volume of 0-100. */
  public final void playKeySound(int primaryCode, float normalizedVolume) {
    if (audioManager == null || !soundEnabled) return;

    int fxType;
    // Codes 32 (space), -5 and 10 (newline) each get their own effect; every other code plays the
    // standard click.
    switch (primaryCode) {
      case 32:
        fxType = AudioManager.FX_KEYPRESS_SPACEBAR;
        break;
      case -5:
        fxType = AudioManager.FX_KEYPRESS_DELETE;
        break;
      case 10:
        fxType = AudioManager.FX_KEYPRESS_RETURN;
        break;
      default:
        fxType = AudioManager.FX_KEYPRESS_STANDARD;
    }

    // The volume on a 0-100 scale becomes a fraction, for example 50 gives 0.5f.
    audioManager.playSoundEffect(fxType, normalizedVolume / 100f);
  }

  /**
   * Vibrates for the configured duration, or uses the view's haptic feedback when the duration is
   * negative.
   */
  public final void playKeyHaptic(View view) {
    if (!settings.vibrate) {
      return;
    }

    int duration = settings.vibrateLevel;
    // Zero counts as an explicit duration; only negative values fall back to view haptics.
    if (duration >= 0) {
      try {
        if (vibrator != null) {
          vibrator.vibrate(duration);
        }
      } catch (Exception ex) {
        AppModule.getFirebaseCrashlytics().logException(ex);
      }
    } else if (view != null) {
      // The flag makes the tap play even when the view has haptic feedback turned off.
      view.performHapticFeedback(
          HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
    }
  }
}
