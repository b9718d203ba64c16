package com.ixtebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.module.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric starts the app the way Android does, from the manifest,
 * and what it starts shows: the setup wizard's buttons, the home screen's tabs, the keyboard's keys.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheApplicationTheManifestDeclares() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IxteBexApplication);
        assertTrue(IxteBexApplication.initialized);
        // Each getter throws while its holder is unset.
        AppModule.getRemoteConfig();
        AppModule.getFirebaseCrashlytics();
        System.out.println("started: " + app.getClass().getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();
        ShadowLooper.idleMainLooper();
        // The setup wizard: its enable step is open, its choose step shown after it.
        assertTrue(launcher.findViewById(R.id.btnEnable).isShown());
        assertTrue(launcher.findViewById(R.id.btnEnable).isEnabled());
        assertTrue(launcher.findViewById(R.id.btnChoose).isShown());
        System.out.println("launcher: " + launcher.getClass().getName()
                + ", screenshot: " + screenshot(launcher, "launcher"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(app, com.ixtebex.home.HomeActivity.class);
        Activity activity = Robolectric.buildActivity(com.ixtebex.home.HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        View bar = activity.findViewById(R.id.bottomNav);
        assertTrue(bar.isShown());
        List<String> tabs = new ArrayList<>();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(
                ((ViewRootForTest) ((ViewGroup) bar).getChildAt(0)).getSemanticsOwner(), true, true)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) tabs.add(text.get(0).getText());
        }
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList(app.getString(R.string.home_tab_layouts),
                app.getString(R.string.home_tab_themes), app.getString(R.string.home_tab_settings))));
        System.out.println("home: " + activity.getClass().getName() + ", screenshot: " + screenshot(activity, "home"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void startsTheKeyboardBoundToAnEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo declared = app.getPackageManager()
                .queryIntentServices(new Intent(InputMethod.SERVICE_INTERFACE), 0).get(0);
        Class<? extends InputMethodService> serviceClass =
                Class.forName(declared.serviceInfo.name).asSubclass(InputMethodService.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        InputMethodService service = Robolectric.buildService(serviceClass).create().get();
        EditorInfo info = new EditorInfo();
        InputMethod method = (InputMethod) service.onCreateInputMethodInterface();
        method.startInput(editText.onCreateInputConnection(info), info);
        View inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(info, false);
        // The system shows the input window; here the activity's window manager does.
        activity.getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        ShadowLooper.idleMainLooper();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        inputView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        MainKeyboardView keys = ((DeshSoftKeyboard) service).mKeyboardSwitcher.getMainKeyboardView();
        // The system shows the input view's frame; here the keys are shown within the input view.
        for (View v = keys; v != inputView; v = (View) v.getParent()) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertTrue(keys.getHeight() > 0);
        assertTrue(keys.getKeyboard().sortedKeys.size() > 20);
        assertEquals(' ', keys.getKeyboard().getKeyByCode(' ').code);
        Bitmap bitmap = Bitmap.createBitmap(inputView.getWidth(), inputView.getHeight(), Bitmap.Config.ARGB_8888);
        inputView.draw(new Canvas(bitmap));
        System.out.println("keyboard: " + serviceClass.getName() + ", screenshot: " + save(bitmap, "keyboard"));
    }

    /** Draws the activity's window to target/screenshots/NAME.png and returns the file. */
    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return save(bitmap, name);
    }

    static File save(Bitmap bitmap, String name) throws IOException {
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
