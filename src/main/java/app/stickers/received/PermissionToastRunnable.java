/*
 * Runnable that opens StickerPermissionToastActivity from the given permission activity. It passes
 * the activity's isStatus flag as the is_status extra, so the toast screen receives it.
 */
package app.stickers.received;

import android.content.Intent;

import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;
import com.ixtebex.stickers.receivevedsticker.StickerPermissionToastActivity;

import java.util.Set;

public final class PermissionToastRunnable implements Runnable {
    public final DocumentUriWaStickerPermissionActivity activity;

    public PermissionToastRunnable(DocumentUriWaStickerPermissionActivity documentUriWaStickerPermissionActivity) {
        this.activity = documentUriWaStickerPermissionActivity;
    }

    @Override
    public final void run() {
        Set<String> stickerPaths = DocumentUriWaStickerPermissionActivity.stickerPaths;
        DocumentUriWaStickerPermissionActivity activity = this.activity;
        // The permission activity itself serves as the Context, so the new activity is started
        // from it.
        Intent intent = new Intent(activity, StickerPermissionToastActivity.class);
        intent.putExtra("is_status", activity.isStatus);
        activity.startActivity(intent);
    }
}
