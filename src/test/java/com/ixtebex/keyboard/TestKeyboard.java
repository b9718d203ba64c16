package com.ixtebex.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.IxteBexApplication;
import config.RemoteConfig;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The tests' editor, and the keyboard service started for an editor as the system starts it. */
public final class TestKeyboard {
    private TestKeyboard() {}

    /** The app set up again as at its start, until the served config (local server) gives the key. */
    public static void startAppAndFetchConfig(String key) throws InterruptedException {
        IxteBexApplication.initialized = false;
        IxteBexApplication.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && RemoteConfig.getString(key).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An editor shown in an activity. */
    public static EditText newEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        return editText;
    }

    /** The service bound to the editor, with its input view shown. */
    public static SoftKeyboard startFor(EditText editText) {
        EditorInfo info = new EditorInfo();
        return start(SoftKeyboard.class, editText, info);
    }

    /** The service started for a field of the given kind that takes no text here. */
    public static DeshSoftKeyboard startFor(EditorInfo info) {
        return start(DeshSoftKeyboard.class, null, info);
    }

    /** As when the system has shown the input window, which Robolectric does not do. */
    public static void showWindow(DeshSoftKeyboard service) {
        ReflectionHelpers.setField(service, "mIsInputViewShown", true);
        ReflectionHelpers.setField(service, "mDecorViewVisible", true);
    }

    /** As the system shows the input window over the editor's activity, laid out at the display's size. */
    public static Window addWindow(DeshSoftKeyboard service, EditText editText) {
        Window window = service.getWindow().getWindow();
        window.findViewById(android.R.id.inputArea).setVisibility(View.VISIBLE);
        ((Activity) editText.getContext()).getWindowManager().addView(window.getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        shadowOf(Looper.getMainLooper()).idle();
        return window;
    }

    private static <T extends DeshSoftKeyboard> T start(Class<T> serviceClass, EditText editText, EditorInfo info) {
        T service = Robolectric.buildService(serviceClass).create().get();
        ((InputMethod) service.onCreateInputMethodInterface())
                .startInput(editText == null ? null : editText.onCreateInputConnection(info), info);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        return service;
    }
}
