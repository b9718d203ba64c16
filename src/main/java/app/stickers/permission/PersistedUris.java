package app.stickers.permission;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/** The folder grants the user gave the keyboard through the system document picker. */
public final class PersistedUris {
  private PersistedUris() {}

  /** The kept read grant of the folder at path (as in "primary:path"), or null when there is none. */
  public static Uri find(Context context, String path) {
    for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
      Uri uri = permission.getUri();
      if (permission.isReadPermission() && DocumentsContract.isTreeUri(uri)) {
        String documentId = DocumentsContract.getTreeDocumentId(uri);
        if (documentId.substring(documentId.indexOf(':') + 1).equals(path)) {
          return uri;
        }
      }
    }
    return null;
  }
}
