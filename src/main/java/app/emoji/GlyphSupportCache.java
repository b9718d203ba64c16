package app.emoji;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.emoji2.text.EmojiCompat;

import app.crash.DefaultCrashReporter;
import app.emojifont.EmojiFontLoader;
import app.module.AppModule;

/** Caches the supported glyphs in a cache to save time on re-computation. */
public final class GlyphSupportCache {

  public static GlyphSupportCache instance;

  /**
   * Holds at most 100 labels; beyond that the least recently used entry is dropped.
   */
  public final LruCache<String, Boolean> glyphCache = new LruCache<>(100);

  /** Last seen emoji compat load state; the cache is cleared when it changes. */
  public int emojiCompatVersion = 3;

  public final Paint paint = new Paint();

  /** Get the singleton instance of the cache. */
  public static GlyphSupportCache getInstance() {
    // Created lazily on the first call.
    if (instance == null) {
      instance = new GlyphSupportCache();
    }
    return instance;
  }

  /**
   * Returns whether a glyph is available for the label. Always true when the emoji font is
   * verified; otherwise the result is cached until the emoji compat load state changes.
   */
  public boolean hasEmojiGlyph(String label) {
    // A verified font skips both the cache and the lookup.
    if (EmojiFontLoader.isFontMd5Verified()) {
      return true;
    }
    var currentVersion = EmojiCompat.get().getLoadState();

    // Any change in load state evicts every entry, because results computed before loading
    // finished came from a different check path.
    if (currentVersion != emojiCompatVersion) {
      emojiCompatVersion = currentVersion;
      glyphCache.evictAll();
    }

    Boolean cached = glyphCache.get(label);
    if (cached != null) {
      return cached;
    }
    // Both true and false results are cached.
    boolean hasGlyph = checkEmojiGlyph(label);
    glyphCache.put(label, hasGlyph);
    return hasGlyph;
  }

  public boolean checkEmojiGlyph(String label) {
    // Empty labels report no glyph.
    if (TextUtils.isEmpty(label)) {
      return false;
    }

    // Load state 1: emoji compat finished loading
    if (EmojiCompat.get().getLoadState() == 1) {
      EmojiCompat compat = EmojiCompat.get();
      // A label that makes emoji compat throw is reported to crash reporting and treated as having
      // no glyph.
      try {
        return compat.hasEmojiGlyph(label);
      } catch (IndexOutOfBoundsException e) {
        ((DefaultCrashReporter) AppModule.getFirebaseCrashlytics())
            .recordException(
                new Exception(
                    "Invalid emoji passed to emoji compat : \"" + label + "\"", e));
        return false;
      }
    }

    // Until emoji compat has loaded, the glyph check falls back to the Paint's typeface.
    return paint.hasGlyph(label);
  }
}
