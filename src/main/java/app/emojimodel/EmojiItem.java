package app.emojimodel;

import app.emojisettings.EmojiSettings;

import java.util.Objects;

/**
 * One emoji of the emoji search results. name is the emoji as the search map gives it; code is
 * the emoji as shown, in the skin tone picked in EmojiSettings when the emoji takes one.
 */
public final class EmojiItem {
  public enum Source {
    SEARCH
  }

  public final String name;
  public final Source source;
  public final boolean longPressable;
  public String code;

  private EmojiItem(String name, Source source, boolean longPressable) {
    this.name = name;
    this.source = source;
    this.longPressable = longPressable;
    this.code = EmojiSettings.withSkinTone(name);
  }

  public static EmojiItem create(String name, Source source, boolean longPressable) {
    return new EmojiItem(name, source, longPressable);
  }

  /** Whether the emoji takes a skin tone; the result then shows the skin tone mark. */
  public boolean isRemovable() {
    return EmojiSettings.takesSkinTone(name);
  }

  public boolean isLongPressable() {
    return longPressable;
  }

  /**
   * Brings code to the skin tone picked last, or back to the plain emoji when plain is set; true
   * when the shown emoji changed.
   */
  public boolean tryDismiss(boolean plain) {
    String shown = plain ? name : EmojiSettings.withSkinTone(name);
    if (shown.equals(code)) {
      return false;
    }
    code = shown;
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof EmojiItem && ((EmojiItem) obj).name.equals(name) && ((EmojiItem) obj).source == source;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, source);
  }
}
