package com.ixtebex.media.senders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.View;

import androidx.core.view.inputmethod.EditorInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaSendersTest {
    private final InputConnection connection =
            new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), true);

    private static EditorInfo editorTaking(String... types) {
        EditorInfo info = new EditorInfo();
        EditorInfoCompat.setContentMimeTypes(info, types);
        return info;
    }

    @Test
    public void anEditorTakingOnlyGifsTakesNoStickers() {
        EditorInfo info = editorTaking("image/gif");
        assertTrue(MediaSenders.supportsGif(connection, info));
        assertFalse(MediaSenders.supportsSticker(connection, info));
        assertTrue(MediaSenders.supportsMedia(connection, info));
        assertFalse(MediaSenders.supportsMedia(null, info));
    }
}
