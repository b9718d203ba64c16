package app.emojisettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.os.Build;
import android.view.View;

import app.emojimodel.EmojiItem;
import app.module.AppModule;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import dialogs.DialogBuilder;
import dialogs.DialogType;

import dynamicevent.AnalyticsEvent;

import events.Analytics;

import kotlin.jvm.functions.Function2;

/**
 * The emoji skin tone the user picked, kept in the preferences. A long press on an emoji that takes
 * a skin tone offers the tones (the EmojiSkinToneDialog); the one picked is kept and used for every
 * emoji that takes one.
 */
public final class EmojiSettings {
  private static final String PREFS = "emoji_settings";
  private static final String KEY_SKIN_TONE = "skin_tone";
  /** No modifier, then the five Fitzpatrick modifiers U+1F3FB to U+1F3FF. */
  static final String[] SKIN_TONES = {"", "\uD83C\uDFFB", "\uD83C\uDFFC", "\uD83C\uDFFD", "\uD83C\uDFFE", "\uD83C\uDFFF"};

  private final DeshSoftKeyboard host;

  public EmojiSettings(DeshSoftKeyboard host) {
    this.host = host;
  }

  private static SharedPreferences prefs() {
    return AppModule.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** Whether the emoji takes a skin tone; ICU knows this from API 28, before that none is offered. */
  public static boolean takesSkinTone(String emoji) {
    return Build.VERSION.SDK_INT >= 28 && !emoji.isEmpty() && UCharacter.hasBinaryProperty(emoji.codePointAt(0), UProperty.EMOJI_MODIFIER_BASE);
  }

  /** The emoji with the given tone after its first character, when it takes one. */
  static String withSkinTone(String emoji, String tone) {
    if (!takesSkinTone(emoji)) {
      return emoji;
    }
    int end = emoji.offsetByCodePoints(0, 1);
    return emoji.substring(0, end) + tone + emoji.substring(end);
  }

  /** The emoji in the skin tone picked last. */
  public static String withSkinTone(String emoji) {
    int tone = prefs().getInt(KEY_SKIN_TONE, 0);
    return withSkinTone(emoji, SKIN_TONES[tone < SKIN_TONES.length ? tone : 0]);
  }

  /**
   * Offers the skin tones of the emoji; the one picked is kept, event is logged with it, and
   * onPicked gets the emoji in that tone and the tone's position.
   */
  public void perform(View view, EmojiItem item, AnalyticsEvent event, Function2 onPicked) {
    CharSequence[] choices = new CharSequence[SKIN_TONES.length];
    for (int i = 0; i < SKIN_TONES.length; i++) {
      choices[i] = withSkinTone(item.name, SKIN_TONES[i]);
    }
    DialogBuilder builder = DialogBuilder.create(host).setItems(choices, which -> {
      prefs().edit().putInt(KEY_SKIN_TONE, which).apply();
      Analytics.logParams(event, "emoji", item.name, "skin_tone", String.valueOf(which));
      onPicked.invoke(choices[which].toString(), String.valueOf(which));
    });
    host.getDialogManager().show(DialogType.EmojiSkinToneDialog, builder);
  }
}
