package autosave;

import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * While the keyboard is shown, saves the text of the field being typed in to a file every
 * INTERVAL_MS, so it can be had back; password fields are never saved. It stops once the input
 * view is hidden.
 */
public final class AutoSave {
    static final long INTERVAL_MS = 30_000;

    private final InputMethodService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    public AutoSave(InputMethodService service) {
        this.service = service;
    }

    public void onStartInputView() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, INTERVAL_MS);
    }

    private void tick() {
        if (!service.isInputViewShown()) {
            return;
        }
        save();
        handler.postDelayed(tick, INTERVAL_MS);
    }

    void save() {
        EditorInfo info = service.getCurrentInputEditorInfo();
        InputConnection connection = service.getCurrentInputConnection();
        if (info == null || connection == null || isPassword(info.inputType)) {
            return;
        }
        ExtractedText extracted = connection.getExtractedText(new ExtractedTextRequest(), 0);
        if (extracted == null || extracted.text == null || extracted.text.length() == 0) {
            return;
        }
        File file = new File(service.getFilesDir(), "autosave.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((info.packageName + "\n" + extracted.text).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // The next tick tries again.
        }
    }

    static boolean isPassword(int inputType) {
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
