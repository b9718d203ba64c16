package quickmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuickMessageSenderTest {
    private final List<Object> sent = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    private Object send(SoftKeyboard service, QuickMessage.Entry message) {
        return QuickMessageSenderFactory.createQuickMessageSender(service, message, 2,
                (entry, index) -> sent.add(entry + "@" + index) ? Unit.INSTANCE : Unit.INSTANCE,
                () -> sent.add("finished") ? Unit.INSTANCE : Unit.INSTANCE, value -> progress.add(value) ? Unit.INSTANCE : Unit.INSTANCE);
    }

    @Test
    public void aTextMessageIsTypedWithItsFooter() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        QuickMessage.Entry message = new QuickMessage.Entry("text", "Hi", "F", false);

        assertNull(send(service, message));
        assertEquals("Hi\n\nF", editText.getText().toString());
        assertEquals(List.of(message + "@2"), sent);
        assertEquals(List.of(-1), progress);
    }

    @Test
    public void anImageMessageGoesThroughTheMediaSenderToTheEditor() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(info);
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/*"});
        List<InputContentInfoCompat> committed = new ArrayList<>();
        ((InputMethod) service.onCreateInputMethodInterface()).restartInput(InputConnectionCompat.createWrapper(
                connection, info, (content, flags, options) -> committed.add(content)), info);
        service.onStartInputView(info, true);
        // FileProvider keeps the roots of an earlier test's data dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File image = File.createTempFile("quick", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        QuickMessage.Entry message = new QuickMessage.Entry("image", Uri.fromFile(image).toString(), null, false);

        send(service, message);
        // The image is committed off the main thread; the sent handler then runs on it.
        for (int i = 0; i < 1000 && sent.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(message + "@2"), sent);
        assertTrue(committed.get(0).getDescription().hasMimeType("image/*"));
    }
}
