package com.ixtebex.media.senders;

import android.content.ClipDescription;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;

/**
 * Whether the editor takes committed content of a kind: it must be connected and list a MIME type
 * that covers the kind among its content MIME types.
 */
public final class MediaSenders {
    private MediaSenders() {}

    public static boolean supportsMedia(InputConnection connection, EditorInfo info) {
        return accepts(connection, info, "image/*") || accepts(connection, info, "image/gif")
                || accepts(connection, info, "image/png") || accepts(connection, info, "image/webp")
                || accepts(connection, info, "video/*");
    }

    public static boolean supportsImage(InputConnection connection, EditorInfo info) {
        return accepts(connection, info, "image/png") || accepts(connection, info, "image/jpeg");
    }

    public static boolean supportsGif(InputConnection connection, EditorInfo info) {
        return accepts(connection, info, "image/gif");
    }

    public static boolean supportsSticker(InputConnection connection, EditorInfo info) {
        return accepts(connection, info, "image/webp") || accepts(connection, info, "image/png");
    }

    public static boolean supportsVideo(InputConnection connection, EditorInfo info) {
        return accepts(connection, info, "video/mp4");
    }

    private static boolean accepts(InputConnection connection, EditorInfo info, String mimeType) {
        if (connection == null || info == null) {
            return false;
        }
        for (String type : EditorInfoCompat.getContentMimeTypes(info)) {
            if (ClipDescription.compareMimeTypes(mimeType, type)) {
                return true;
            }
        }
        return false;
    }
}
