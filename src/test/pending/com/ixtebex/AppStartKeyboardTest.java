package com.ixtebex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import com.example.android.softkeyboard.SoftKeyboard;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start test's keyboard part, waiting here until DeshSoftKeyboard builds: its method then
 * joins AppStartTest. The service the manifest declares starts bound to an editor, shows its
 * input view, and the view is drawn to target/screenshots/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartKeyboardTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsTheKeyboardServiceBoundToAnEditor() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        SoftKeyboard service = Robolectric.buildService(SoftKeyboard.class).create().get();
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(info), info);
        View inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(info, false);
        ShadowLooper.idleMainLooper();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(inputView.getWidth(), inputView.getHeight(), Bitmap.Config.ARGB_8888);
        inputView.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/keyboard.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("keyboard: " + service.getClass().getName() + ", screenshot: " + file.getAbsolutePath());
    }
}
