package com.ixtebex.stickers.receivevedsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.stickers.customsticker.preview.CustomStickerAddedToastActivity;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticker notices: the folder-access notice over the document picker, and the sticker-added toast. */
@RunWith(RobolectricTestRunner.class)
public class StickerNoticesTest {
    @Test
    public void askingForTheStatusFolderOpensThePickerThenTheNoticeWhichATouchCloses() {
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), DocumentUriWaStickerPermissionActivity.class)
                .putExtra("is_status", true);
        Activity asking = Robolectric.buildActivity(DocumentUriWaStickerPermissionActivity.class, ask).setup().get();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(asking).getNextStartedActivity().getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent notice = shadowOf(asking).getNextStartedActivity();
        assertEquals(StickerPermissionToastActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getBooleanExtra("is_status", false));

        Activity shown = Robolectric.buildActivity(StickerPermissionToastActivity.class, notice).setup().get();
        shown.findViewById(R.id.llRoot).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void theStickerAddedToastClosesOnATapOrAfterFourSeconds() {
        Activity tapped = Robolectric.buildActivity(CustomStickerAddedToastActivity.class).setup().get();
        tapped.findViewById(R.id.toastView).performClick();
        assertTrue(tapped.isFinishing());

        Activity waited = Robolectric.buildActivity(CustomStickerAddedToastActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(waited.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(waited.isFinishing());
    }
}
