package app.stickers.received;

import android.content.Context;

import app.stickers.permission.PersistedUris;

import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

/** The received-sticker folders the keyboard reads. */
public final class ReceivedStickerFiles {
  private ReceivedStickerFiles() {}

  /** Whether the user gave access to one of WhatsApp's sticker folders. */
  public static boolean hasAccess(Context context) {
    for (String path : DocumentUriWaStickerPermissionActivity.stickerPaths) {
      if (PersistedUris.find(context, path) != null) {
        return true;
      }
    }
    return false;
  }
}
