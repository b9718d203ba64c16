package app.stickers.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The folder address, kept in the app's preferences. */
public final class SharedPrefsStickerUriStore implements StickerUriStore {
  private final SharedPreferences prefs;

  public SharedPrefsStickerUriStore(Context context) {
    this.prefs = context.getSharedPreferences("sticker_uri_store", Context.MODE_PRIVATE);
  }

  public void saveUri(String uri) {
    prefs.edit().putString("sticker_folder_uri", uri).apply();
  }
}
