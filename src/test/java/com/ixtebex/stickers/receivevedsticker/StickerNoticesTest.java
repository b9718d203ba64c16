package com.ixtebex.stickers.receivevedsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.MotionEvent;

import app.stickers.permission.PersistedUris;
import app.stickers.whatsapp.WhatsAppPaths;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.stickers.customsticker.preview.CustomStickerAddedToastActivity;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sticker notices: the folder-access request with its notice over the document picker and its
 * check of the picked folder, and the sticker-added toast.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerNoticesTest {
    /** Asks for the status folder of WhatsApp and picks folder in the document picker. */
    private static Activity askForStatusFolderAndPick(String folder) {
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), DocumentUriWaStickerPermissionActivity.class)
                .putExtra("is_status", true).putExtra("host_package_name", "com.whatsapp");
        Activity asking = Robolectric.buildActivity(DocumentUriWaStickerPermissionActivity.class, ask).setup().get();
        Intent picker = shadowOf(asking).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent notice = shadowOf(asking).getNextStartedActivity();
        assertEquals(StickerPermissionToastActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getBooleanExtra("is_status", false));
        Activity shown = Robolectric.buildActivity(StickerPermissionToastActivity.class, notice).setup().get();
        shown.findViewById(R.id.llRoot).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shown.isFinishing());

        Uri picked = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + folder);
        shadowOf(asking).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertTrue(asking.isFinishing());
        return asking;
    }

    @Test
    public void askingForTheStatusFolderShowsTheNoticeOverThePickerAndKeepsOnlyTheRightFolder() {
        askForStatusFolderAndPick("Download");
        assertEquals("Please choose valid path", ShadowToast.getTextOfLatestToast());

        Activity asking = askForStatusFolderAndPick(WhatsAppPaths.Personal.statusPath);
        assertEquals(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:" + WhatsAppPaths.Personal.statusPath), PersistedUris.find(asking, WhatsAppPaths.Personal.statusPath));
        assertEquals(1, ShadowToast.shownToastCount());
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
