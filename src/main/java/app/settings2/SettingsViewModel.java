/*
 * Reads, supplies defaults for and writes the keyboard's user settings by string key, keeping the
 * shared Settings.instance values, the preference store and analytics in step. Reads go straight
 * to Settings.instance, either to a cached values field or to prefs with a per-key fallback.
 * Writes enter through setSetting, which picks the boolean or int handler by the value's runtime
 * type. Each handler records analytics, updates the values field and/or the preferences, and
 * reports whether the key took a branch. Only handled writes are posted to the changes LiveData,
 * so a write to an unhandled key never reaches observers.
 */
package app.settings2;

import android.app.Application;
import android.media.AudioManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;
import kotlin.collections.SetsKt;
import app.remoteconfig.OfflineConfigCache;
import diagnostics.LogUtils;
import dynamicevent.AnalyticsEvent;
import haptics.HapticDefaults;
import preferences.PreferenceWriter;
import flags.FeatureFlags;
import settingslog.SettingsEventLogger;
import app.feedback2.KeyFeedbackPlayer;
import stickers.StickerConfig;
import stickers.StickerConfigData;
import utils.ThreadUtils;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.settings.SeekBarSettingRegistry;
import settings.Settings;
import settings.SettingsValues;
import com.google.android.gms.internal.measurement.o2_2;

import java.util.Collection;
import java.util.Set;

public final class SettingsViewModel extends AndroidViewModel {
  /**
   * Receives one SettingChangedEvent per handled write from setSetting; because LiveData keeps
   * only its latest value, an observer that attaches late sees just the most recent change, not
   * the whole history.
   */
  public final MutableLiveData<SettingChangedEvent> changes;
  /**
   * Kept so getDefaultIntSetting can read the long-press timeout default from the app's resources.
   */
  public final Application application;
  public final SettingsEventLogger settingsLock;
  /**
   * The keys known to the settings screen, 43 in all. Several of them, such as keyboard_size,
   * theme_selected, voice_mode or default_input_layout, have no branch in the getters or handlers
   * below, which log "Unknown key" and fall back to false, 0 or no publish for them.
   */
  public static final Set<String> settingKeys = SetsKt.setOf(new String[]{
      "vibrate",
      "insert_space",
      "auto_replace",
      "show_chooser_menu_on_language_toggle",
      "revert_word",
      "smart_prediction",
      "next_word_suggestions",
      "sound",
      "key_border",
      "number_row",
      "long_press_for_symbols",
      "sticker_suggestions",
      "popup_on",
      "emoji_row",
      "pref_key_use_double_space_period",
      "single_tap_poornaviram",
      "gesture_input_enabled",
      "spell_check_enabled",
      "pref_space_track_pad",
      "pref_delete_swipe",
      "pref_native_number_primary",
      "auto_cap",
      "show_cricket_score_banner",
      "vibrate_level",
      "sound_level",
      "keyboard_size_multiplier",
      "keyboard_size",
      "key_font_size_multiplier",
      "longpress_timeout",
      "keyboard_bottom_padding",
      "default_input_layout",
      "native_layout_type",
      "voice_mode",
      "english_voice_mode",
      "theme_selected",
      "high_contrast_theme",
      "high_contrast_mode",
      "manglish_mode",
      "auto_enable_manglish_on_next_open",
      "show_whatsapp_status_saver",
      "handwriting_speed",
      "enable_writing_assistant_icon",
      "emoji_suggestions_enabled"
  });

  /**
   * Starts with an empty changes LiveData, so observers get nothing until the first handled
   * setSetting call.
   */
  public SettingsViewModel(final Application application) {
    super(application);
    this.application = application;
    changes = new MutableLiveData<>();
    settingsLock = new SettingsEventLogger();
  }

  // Whether the setting with this key applies to the current configuration.
  public static boolean isRelevantKey(String key) {
    // Four keys are hard-wired to false here, and the same keys, apart from single_tap_poornaviram
    // and revert_word, also read back as a fixed false in getBooleanSetting. The status-saver key
    // depends on a feature flag, and the sticker key depends on the cached sticker config.
    switch (key) {
      case "show_chooser_menu_on_language_toggle": return false;
      case "single_tap_poornaviram": return false;
      case "show_whatsapp_status_saver": return FeatureFlags.isEnabled("enable_whatsapp_status_saver");
      case "sticker_suggestions": {
        OfflineConfigCache<StickerConfigData> cache = StickerConfig.cache;
        // The cache is loaded before the thread check, so a call from a background thread still
        // triggers loadCache even though it then returns false.
        cache.loadCache();
        // The cached record is only read on the main thread; any other thread gets the error log
        // and false.
        if (ThreadUtils.isMainThread()) {
          OfflineConfigCache.CacheRecord<StickerConfigData> entry = cache.cached;
          Collection stickers = null;
          // A missing record, a missing cached value or a null item list all leave stickers null,
          // which hides the setting.
          StickerConfigData data = entry != null ? entry.cachedValue : null;
          if (data != null) {
            stickers = data.stickerPacks.getItems();
          }
          // Relevant only when at least one sticker pack is cached: for example, an empty pack
          // list gives false and a list of two packs gives true.
          return !(stickers == null || stickers.isEmpty());
        }
        LogUtils.logError("SharedPrefJsonConfigOfflineCache cache can only be called on mainthread");
        return false;
      }
      case "pref_native_number_primary": return false;
      case "revert_word": return false;
      // Any key not listed above, including ones absent from settingKeys, counts as relevant.
      default: return true;
    }
  }

  /**
   * Answers from one of three sources: a field on Settings.instance.values, a direct prefs read
   * with a per-key fallback that applies until the key is first stored, or a fixed false. An
   * unknown key is logged and reads as false rather than throwing.
   */
  public final boolean getBooleanSetting(final String key) {
    settingsLock.getClass();
    switch (key) {
      case "vibrate":
        return Settings.instance.values.vibrate;
      case "insert_space":
        return Settings.instance.values.insertSpace;
      case "auto_replace":
        return Settings.instance.values.autoReplace;
      case "show_chooser_menu_on_language_toggle":
        return false;
      case "revert_word":
        return Settings.instance.values.revertWord;
      case "smart_prediction":
        return Settings.instance.values.renlaRio;
      case "next_word_suggestions":
        // No values field backs this key, so the prefs fallback of true is what a fresh install
        // shows. The handler below updates only prefs for it, which keeps this read current.
        return Settings.instance.prefs.getBoolean("next_word_suggestions", true);
      case "sound":
        return Settings.instance.values.sound;
      case "key_border":
        return Settings.instance.values.keyBorder;
      case "number_row":
        return Settings.instance.prefs.getBoolean("number_row", false);
      case "long_press_for_symbols":
        return Settings.instance.prefs.getBoolean("long_press_for_symbols", false);
      case "emoji_row":
        return Settings.instance.prefs.getBoolean("emoji_row", true);
      case "emoji_suggestions_enabled":
        return Settings.instance.prefs.getBoolean("emoji_suggestions_enabled", true);
      case "pref_key_use_double_space_period":
        return Settings.instance.prefs.getBoolean("pref_key_use_double_space_period", false);
      case "popup_on":
        return Settings.instance.prefs.getBoolean("popup_on", true);
      case "single_tap_poornaviram":
        return Settings.instance.prefs.getBoolean("single_tap_poornaviram", false);
      case "gesture_input_enabled":
        return Settings.instance.prefs.getBoolean("gesture_input_enabled", true);
      case "sticker_suggestions":
        return Settings.instance.prefs.getBoolean("sticker_suggestions", true);
      case "spell_check_enabled":
        // Delegated to Settings, unlike the other keys, because the handler stores the flag and
        // also rebuilds values.spellCheckConfig.
        return Settings.instance.isSpellCheckEnabled();
      case "pref_space_track_pad":
        return Settings.instance.values.spaceTrackPad;
      case "pref_delete_swipe":
        return Settings.instance.values.deleteSwipe;
      case "pref_native_number_primary":
        return false;
      case "auto_cap":
        return Settings.instance.prefs.getBoolean("auto_cap", true);
      case "show_cricket_score_banner":
        return Settings.instance.prefs.getBoolean("show_cricket_score_banner", true);
      case "show_whatsapp_status_saver":
        return Settings.instance.prefs.getBoolean("show_whatsapp_status_saver", true);
      case "high_contrast_mode":
        return Settings.instance.prefs.getBoolean("high_contrast_mode", false);
      case "enable_writing_assistant_icon":
        return Settings.instance.prefs.getBoolean("enable_writing_assistant_icon", true);
      // Keys such as manglish_mode or high_contrast_theme from settingKeys land here.
      default:
        LogUtils.logError("Unknown key: " + key);
        return false;
    }
  }

  /**
   * Gives the value a reset should restore, in the same units getIntSetting returns: progress
   * units for the two multipliers and raw values for the rest.
   */
  public final int getDefaultIntSetting(final String key) {
    switch (key) {
      case "sound_level":
        return 50;
      case "vibrate_level":
        return HapticDefaults.defaultVibrateLevel;
      case "keyboard_bottom_padding":
        // The padding default is -1, while getIntSetting falls back to 0 when nothing is stored,
        // so a reset writes a value the getter never produces on its own.
        return -1;
      case "key_font_size_multiplier":
      case "keyboard_size_multiplier":
        // Both multiplier keys share one path: the registry entry for the key supplies its own
        // default seek-bar progress, not a float multiplier.
        return SeekBarSettingRegistry.getSeekBarSetting(key).getDefaultProgress();
      case "longpress_timeout":
        // Read from an integer resource through the application, which is why this method is an
        // instance method.
        return this.application.getResources().getInteger(R.integer.config_default_longpress_key_timeout);
      default:
        LogUtils.logError("Unknown key: " + key);
        // handwriting_speed has no branch here, so asking for its default logs an error and
        // returns 0.
        return 0;
    }
  }

  /**
   * Returns what a slider or picker should show. Most keys return a stored int, but the two
   * multipliers are stored as floats and are converted to seek-bar progress on the way out.
   */
  public final int getIntSetting(final String key) {
    settingsLock.getClass();
    switch (key) {
      case "sound_level":
        return Settings.instance.values.soundLevel;
      case "handwriting_speed":
        // The stored id, or -1 when absent, passes through HandwritingSpeed.fromId and back
        // through getId. The caller therefore gets whatever id fromId maps it to, not the raw
        // stored number.
        return HandwritingCanvas.HandwritingSpeed.Companion.fromId(Settings.instance.prefs.getInt("handwriting_speed", -1)).getId();
      case "vibrate_level":
        return Settings.instance.values.vibrateLevel;
      case "keyboard_bottom_padding":
        // Read straight from prefs because intSettingChanged stores this key only there and keeps
        // no values field for it.
        return Settings.instance.prefs.getInt("keyboard_bottom_padding", 0);
      case "key_font_size_multiplier":
      // The float multiplier held in Settings.instance.values is turned into progress by the
      // registry entry for the same key, the inverse direction of toValue in intSettingChanged.
      case "keyboard_size_multiplier": {
        Settings settings = Settings.instance;
        if (!key.equals("key_font_size_multiplier")) {
          if (!key.equals("keyboard_size_multiplier")) {
            LogUtils.logError("No progress getter defined for settingsName=" + key
                + ". Add a branch in Settings.getSeekBarValue().");
            return 0;
          }
          float sizeMultiplier = settings.values.keyboardSizeMultiplier;
          return SeekBarSettingRegistry.getSeekBarSetting(key).toProgress(sizeMultiplier);
        }
        float fontSizeMultiplier = settings.values.keyFontSizeMultiplier;
        return SeekBarSettingRegistry.getSeekBarSetting(key).toProgress(fontSizeMultiplier);
      }
      case "longpress_timeout":
        // Returns the values field, which intSettingChanged keeps equal to what it last stored.
        return Settings.instance.values.longPressTimeout;
      default:
        LogUtils.logError("Unknown key: " + key);
        return 0;
    }
  }

  /**
   * Routes on the runtime type: Boolean goes to booleanSettingChanged and Integer to
   * intSettingChanged. A null value, a Long, a Float or a String is logged and dropped without any
   * analytics or event.
   */
  public final void setSetting(final String key, final Object value) {
    if (value instanceof Boolean) {
      if (!booleanSettingChanged(key, (Boolean) value)) {
        return;
      }
    } else if (value instanceof Integer) {
      // The value is already known to be an Integer, so intValue() returns it unchanged.
      if (!intSettingChanged(key, ((Number) value).intValue())) {
        return;
      }
    } else {
      LogUtils.logError("Unsupported setting type");
      return;
    }

    // Reached only when a handler returned true. It is published even if the value equals the
    // stored one, so two calls of setSetting("vibrate", true) post two events. LiveData.setValue
    // must run on the main thread.
    changes.setValue(new SettingChangedEvent(key, value));
  }

  // Returns false when the key is not handled, so no change is published.
  private boolean booleanSettingChanged(final String key, final boolean state) {
    settingsLock.getClass();
    // Sent before the switch, so every call is tracked, including ones for unknown keys that go on
    // to return false.
    Analytics.trackWithParams(AnalyticsEvent.SETTINGS_CHANGED, new String[]{"key", key, "value", String.valueOf(state)});
    switch (key) {
      case "vibrate": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "vibrate", String.valueOf(state));
        Analytics.trackWithLabel(AnalyticsEvent.VIBRATION_SETTINGS_CHANGED, null, null);
        Analytics.track(AnalyticsEvent.VIBRATION_TOGGLED);
        // The in-memory field and the stored preference are both updated, so getBooleanSetting,
        // which reads the field, reflects the change at once.
        settings.values.vibrate = state;
        o2_2.d(settings.prefs, "vibrate", state);
        break;
      }
      case "sound": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "sound", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.KEY_SOUND_SETTING_CHANGED, String.valueOf(state));
        settings.values.sound = state;
        o2_2.d(settings.prefs, "sound", state);
        // The shared feedback player caches its own soundEnabled flag, so it is recomputed here.
        // Otherwise key sounds would follow the old setting until something else refreshed the
        // player.
        KeyFeedbackPlayer player = KeyFeedbackPlayer.instance;
        SettingsValues playerValues = player.settings;
        AudioManager audioManager;
        boolean soundEnabled;
        // Sound is recomputed from the player's own settings values, not from state. It stays off
        // unless those values have sound set, an AudioManager is present and the ringer mode is
        // RINGER_MODE_NORMAL, so silent or vibrate mode keeps keys quiet even after enabling.
        if (playerValues != null && playerValues.sound && (audioManager = player.audioManager) != null
            && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
          soundEnabled = true;
        } else {
          soundEnabled = false;
        }
        player.soundEnabled = soundEnabled;
        break;
      }
      case "insert_space": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "insert_space", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.AUTO_SPACE_SETTING_CHANGED, String.valueOf(state));
        settings.values.insertSpace = state;
        o2_2.d(settings.prefs, "insert_space", state);
        break;
      }
      case "auto_replace": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "auto_replace", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.AUTO_REPLACE_SETTING_CHANGED, String.valueOf(state));
        settings.values.autoReplace = state;
        o2_2.d(settings.prefs, "auto_replace", state);
        break;
      }
      case "revert_word": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "revert_word", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.REVERT_WORD_SETTING_CHANGED, String.valueOf(state));
        settings.values.revertWord = state;
        o2_2.d(settings.prefs, "revert_word", state);
        break;
      }
      case "smart_prediction": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "smart_prediction", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.SHOW_PREDICTIONS_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "smart_prediction", state);
        // Stored on values.renlaRio, the same field getBooleanSetting returns for
        // smart_prediction.
        settings.values.renlaRio = state;
        break;
      }
      // No values field exists for this key; getBooleanSetting reads prefs directly, so writing
      // prefs alone is enough.
      case "next_word_suggestions": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "next_word_suggestions", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.NEXT_WORD_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "next_word_suggestions", state);
        break;
      }
      case "key_border":
        // Settings.setKeyBorder does the work here; apart from the generic SETTINGS_CHANGED event,
        // no analytics are sent from this branch.
        Settings.instance.setKeyBorder(state);
        break;
      case "number_row": {
        Settings settings = Settings.instance;
        settings.values.getClass();
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "number_row", String.valueOf(state));
        Analytics.track(state ? AnalyticsEvent.KEY_NUMBER_ROW_ENABLED : AnalyticsEvent.KEY_NUMBER_ROW_DISABLED);
        o2_2.d(settings.prefs, "number_row", state);
        break;
      }
      case "long_press_for_symbols": {
        Settings settings = Settings.instance;
        settings.values.getClass();
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "long_press_for_symbols", String.valueOf(state));
        Analytics.track(state ? AnalyticsEvent.KEY_LONG_PRESS_FOR_SYMBOLS_ENABLED
            : AnalyticsEvent.KEY_LONG_PRESS_FOR_SYMBOLS_DISABLED);
        o2_2.d(settings.prefs, "long_press_for_symbols", state);
        break;
      }
      case "emoji_row":
        // As with key_border, the work is delegated to Settings without extra analytics from this
        // method.
        Settings.instance.setEmojiRowEnabled(state);
        break;
      case "emoji_suggestions_enabled":
        // Only passed to o2_2.d; no event beyond the generic SETTINGS_CHANGED is sent.
        o2_2.d(Settings.instance.prefs, "emoji_suggestions_enabled", state);
        break;
      case "pref_key_use_double_space_period": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "pref_key_use_double_space_period", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.DOUBLE_SPACE_PERIOD_SETTING_CHANGED, String.valueOf(state));
        settings.values.doubleSpacePeriod = state;
        o2_2.d(settings.prefs, "pref_key_use_double_space_period", state);
        break;
      }
      case "popup_on": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "popup_on", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.KEY_POPUP_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "popup_on", state);
        break;
      }
      case "sticker_suggestions": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "sticker_suggestions", String.valueOf(state));
        // Unlike most keys, the new state selects between two separate events instead of being
        // sent as a value.
        if (state) {
          Analytics.track(AnalyticsEvent.STICKER_SUGGESTIONS_ENABLED);
        } else {
          Analytics.track(AnalyticsEvent.STICKER_SUGGESTIONS_DISABLED);
        }
        o2_2.d(settings.prefs, "sticker_suggestions", state);
        break;
      }
      case "single_tap_poornaviram": {
        Settings settings = Settings.instance;
        // Only enabling passes show_poorna_viram_hint with false to o2_2.d; disabling leaves that
        // key untouched.
        if (state) {
          o2_2.d(settings.prefs, "show_poorna_viram_hint", false);
        }
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "single_tap_poornaviram", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.POORNA_VIRAM_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "single_tap_poornaviram", state);
        break;
      }
      case "gesture_input_enabled": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "gesture_input_enabled", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.GESTURE_TYPING_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "gesture_input_enabled", state);
        break;
      }
      case "spell_check_enabled": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "spell_check_enabled", String.valueOf(state));
        Analytics.trackWithLabel(AnalyticsEvent.SPELL_CORRECTION_SETTING_CHANGED, null, String.valueOf(state));
        // This sends SETTINGS_CHANGED with the same key and value that was already sent before the
        // switch, so one spell-check toggle yields two such events.
        Analytics.trackWithParams(AnalyticsEvent.SETTINGS_CHANGED,
            new String[]{"key", "spell_check_enabled", "value", String.valueOf(state)});
        o2_2.d(settings.prefs, "spell_check_enabled", state);
        // The config is rebuilt from resources after the flag is passed on, rather than being set
        // from state directly.
        settings.values.spellCheckConfig = SettingsValues.createSpellCheckConfig(settings.context.getResources());
        break;
      }
      case "pref_space_track_pad": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "pref_space_track_pad", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.SPACEBAR_GESTURE_SETTING_CHANGED, String.valueOf(state));
        // The chained assignment sets the values field and passes the same boolean on, so trackPad
        // always equals state.
        boolean trackPad = settings.values.spaceTrackPad = state;
        o2_2.d(settings.prefs, "pref_space_track_pad", trackPad);
        break;
      }
      case "pref_delete_swipe": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "pref_delete_swipe", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.BACKSPACE_SWIPE_GESTURE_SETTING_CHANGED, String.valueOf(state));
        settings.values.deleteSwipe = state;
        o2_2.d(settings.prefs, "pref_delete_swipe", state);
        break;
      }
      // The write goes through, but getBooleanSetting still reports false for this key whatever is
      // stored.
      case "pref_native_number_primary": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "pref_native_number_primary", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.NATIVE_NUMBERS_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "pref_native_number_primary", state);
        break;
      }
      case "auto_cap": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "auto_cap", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.AUTO_CAPS_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "auto_cap", state);
        break;
      }
      case "show_cricket_score_banner": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "show_cricket_score_banner", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.CRICKET_SCORE_BANNER_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "show_cricket_score_banner", state);
        break;
      }
      case "show_whatsapp_status_saver": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "show_whatsapp_status_saver", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.WH_STATUS_SAVER_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "show_whatsapp_status_saver", state);
        break;
      }
      case "high_contrast_mode":
        // Delegated to Settings.setHighContrastMode; getBooleanSetting reads the result back from
        // prefs with a fallback of false.
        Settings.instance.setHighContrastMode(state);
        break;
      case "show_chooser_menu_on_language_toggle": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "show_chooser_menu_on_language_toggle", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.CHOOSER_MENU_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "show_chooser_menu_on_language_toggle", state);
        break;
      }
      case "enable_writing_assistant_icon": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "enable_writing_assistant_icon", String.valueOf(state));
        Analytics.trackWithValue(AnalyticsEvent.AI_ICON_SETTING_CHANGED, String.valueOf(state));
        o2_2.d(settings.prefs, "enable_writing_assistant_icon", state);
        break;
      }
      // Returning false here is what stops setSetting from publishing a change for an unknown key.
      default:
        LogUtils.logError("Unknown key: " + key);
        return false;
    }
    return true;
  }

  // Returns false when the key is not handled, so no change is published.
  private boolean intSettingChanged(final String key, final int value) {
    // Mirrors booleanSettingChanged for int-valued keys: the generic event first, then a per-key
    // branch. It returns false only for unknown keys, which setSetting then drops.
    settingsLock.getClass();
    Analytics.trackWithParams(AnalyticsEvent.SETTINGS_CHANGED, new String[]{"key", key, "value", String.valueOf(value)});
    switch (key) {
      case "sound_level": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "sound_level", String.valueOf(value));
        Analytics.trackWithValue(AnalyticsEvent.KEY_SOUND_LEVEL_CHANGED, String.valueOf(value));
        settings.values.soundLevel = value;
        // Both the values field and the preference are written, keeping getIntSetting, which reads
        // the field, in step with storage.
        PreferenceWriter.putInt(settings.prefs, "sound_level", value);
        break;
      }
      case "vibrate_level": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "vibrate_level", String.valueOf(value));
        Analytics.trackWithLabel(AnalyticsEvent.VIBRATION_SETTINGS_CHANGED, null, null);
        Analytics.track(AnalyticsEvent.VIBRATION_LEVEL_CHANGED);
        settings.values.vibrateLevel = value;
        PreferenceWriter.putInt(settings.prefs, "vibrate_level", value);
        break;
      }
      case "longpress_timeout": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "longpress_timeout", String.valueOf(value));
        Analytics.trackWithValue(AnalyticsEvent.LONG_PRESSED_TIMEOUT_CHANGED, String.valueOf(value));
        settings.values.longPressTimeout = value;
        PreferenceWriter.putInt(settings.prefs, "longpress_timeout", value);
        break;
      }
      // Only prefs are written; getIntSetting reads this key from prefs with a fallback of 0.
      case "keyboard_bottom_padding": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "keyboard_bottom_padding", String.valueOf(value));
        Analytics.trackWithValue(AnalyticsEvent.BOTTOM_PADDING_CHANGED, String.valueOf(value));
        PreferenceWriter.putInt(settings.prefs, "keyboard_bottom_padding", value);
        break;
      }
      case "key_font_size_multiplier":
      case "keyboard_size_multiplier": {
        Settings settings = Settings.instance;
        // The incoming value is seek-bar progress. The registry converts it to the float
        // multiplier that is stored and used, and analytics below record that multiplier, not the
        // progress.
        float multiplier = SeekBarSettingRegistry.getSeekBarSetting(key).toValue(value);
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, key, String.valueOf(multiplier));
        if (!key.equals("key_font_size_multiplier")) {
          if (!key.equals("keyboard_size_multiplier")) {
            LogUtils.logError("No progress setter defined for settingsName=" + key
                + ". Add a branch in Settings.setSeekBarValue().");
            return false;
          }
          Analytics.trackWithValue(AnalyticsEvent.HEIGHT_CHANGED, String.valueOf(multiplier));
          settings.values.keyboardSizeMultiplier = multiplier;
        } else {
          Analytics.trackWithValue(AnalyticsEvent.KEY_FONT_SIZE_CHANGED, String.valueOf(multiplier));
          settings.values.keyFontSizeMultiplier = multiplier;
        }
        // Stored as a float under the same key with apply(), which updates the in-memory
        // preferences at once and writes to disk asynchronously. getIntSetting later turns it back
        // into progress with toProgress.
        settings.prefs.edit().putFloat(key, multiplier).apply();
        break;
      }
      case "handwriting_speed": {
        Settings settings = Settings.instance;
        Analytics.trackWithLabel(AnalyticsEvent.SETTINGS, "handwriting_speed", String.valueOf(value));
        Analytics.track(AnalyticsEvent.HANDWRITING_SPEED_CHANGED);
        // Stored as given, with no fromId check. getIntSetting normalises the value through
        // HandwritingSpeed.fromId when it is read back.
        PreferenceWriter.putInt(settings.prefs, "handwriting_speed", value);
        break;
      }
      default:
        // Keys from settingKeys that are missing above, such as keyboard_size, end here and are
        // logged rather than stored.
        LogUtils.logError("Unknown key: " + key);
        return false;
    }
    return true;
  }
}
