package app.emojidata;

import android.content.Context;

import app.emojimodel.EmojiItem;

import java.util.ArrayList;

import recent.RecentEmojiStore;

/** The emojis the emoji search shows before anything is typed: the recent ones. */
public final class EmojiCatalog {
  /** Whether emojis are offered; the search bar reads it as it wires the emoji search. */
  public static boolean emojiEnabled = true;

  public static final Companion Companion = new Companion();

  public static final class Companion {
    public final ArrayList<EmojiItem> loadEmojis(Context context) {
      ArrayList<EmojiItem> emojis = new ArrayList<>();
      for (String emoji : RecentEmojiStore.getInstance().getEmojis()) {
        emojis.add(EmojiItem.create(emoji, EmojiItem.Source.SEARCH, false));
      }
      return emojis;
    }
  }
}
