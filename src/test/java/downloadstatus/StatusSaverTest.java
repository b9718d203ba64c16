package downloadstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.media.StatusPreviewView;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The status button opens the sheet, whose grid lists the status files another app keeps, newest
 * first.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    @Test
    public void statusButtonListsTheSavedStatuses() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        assertTrue(folder.mkdirs());
        File older = new File(folder, "a.jpg");
        Files.write(older.toPath(), new byte[] {1});
        older.setLastModified(1_000L);
        Files.write(new File(folder, "b.mp4").toPath(), new byte[] {2});
        Files.write(new File(folder, ".nomedia").toPath(), new byte[0]);

        config.RemoteConfig.defaults.put("enable_whatsapp_status_saver", true);
        EditorInfo editor = new EditorInfo();
        editor.inputType = InputType.TYPE_CLASS_TEXT;
        editor.packageName = "com.whatsapp";
        DeshSoftKeyboard service = TestKeyboard.startFor(editor);
        TestKeyboard.showWindow(service);
        service.onStartInputView(editor, true);
        // In WhatsApp's text field the keyboard shows the status button.
        View button = service.downloadStatusController.downloadStatusButtonLazyView.getInflatedView(View.class);
        assertEquals(View.VISIBLE, service.downloadStatusController.downloadStatusButtonLazyView.getVisibility());
        button.performClick();
        StatusPreviewView sheet = (StatusPreviewView) service.mKeyboardSwitcher.inputViewHolder.dialogHolder.getChildAt(0);
        for (int i = 0; i < 50 && sheet.adapter.isLoading; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, sheet.adapter.items.size());
        assertTrue(sheet.adapter.items.get(0).isVideo);
        assertEquals(older, sheet.adapter.items.get(1).file);
    }
}
