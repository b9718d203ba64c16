package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import app.features.FeatureButtonState;
import app.features.FeatureButtonState.FeatureButton;
import app.topview.TopViewItemState;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import keyboard.inputview.KeyboardViewController.PanelType;

import layout.KeyboardId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The top bar's menu icon opens the unified menu, whose entries each have room for their labels; a
 * feature in its row, icon or label, does its job and the menu makes way for the keys; its close
 * button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedMenuTest {
    @Test
    public void menuIconOpensTheMenuWhoseFeatureRowOpensAFeaturesPage() {
        android.widget.EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        idle();
        // Until the menu was first opened its icon is marked.
        assertTrue(service.topViewController.featureButtons.contains(
                new FeatureButtonState(FeatureButton.THEMES, TopViewItemState.RED_DOT_HIGHLIGHT)));

        service.topViewController.onFeatureClicked(FeatureButton.THEMES);
        idle();
        assertEquals(PanelType.UNIFIED_MENU, service.mKeyboardSwitcher.currentPage);
        View menu = service.mKeyboardSwitcher.inputViewHolder.unifiedMenuView;
        assertEquals(View.VISIBLE, menu.getVisibility());
        View root = service.mKeyboardSwitcher.getRootView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        idle();

        // The row's second item is the emoji feature (four items a row); each feature shows its label.
        View row = menu.findViewById(R.id.featureIconsView);
        List<FeatureButtonState> buttons = service.topView.menuButtons(service.topView.getState());
        int rows = (buttons.size() + 3) / 4;
        List<String> labels = new ArrayList<>();
        SemanticsOwner semantics = ((ViewRootForTest) ((ViewGroup) row).getChildAt(0)).getSemanticsOwner();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(semantics, true, true)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) labels.add(text.get(0).getText());
        }
        for (FeatureButtonState button : buttons) assertTrue(labels.contains(button.button.getTitle()));
        tap(row, row.getWidth() * 3 / 8f, row.getHeight() / (float) rows / 2f);
        idle();
        assertEquals(PanelType.MEDIA, service.mKeyboardSwitcher.currentPage);
    }

    @Test
    public void menuEntriesDoTheirJobsByTheirLabelsAndTheMenuCloses() {
        android.widget.EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        View menu = service.mKeyboardSwitcher.inputViewHolder.unifiedMenuView;
        openMenu(service);
        View row = menu.findViewById(R.id.featureIconsView);
        for (FeatureButtonState button : service.topView.menuButtons(service.topView.getState())) {
            assertTrue(button.button != FeatureButton.CUSTOM_FONT);
        }

        // A tap on the Themes label (under its icon) opens the app on its themes tab; the keys come back.
        tapLabel(row, "Themes");
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, settings.getIntExtra("referring_screen", -1));
        assertEquals(PanelType.MAIN_KEYBOARD, service.mKeyboardSwitcher.currentPage);

        openMenu(service);
        tapLabel(row, "Number Pad");
        assertEquals(PanelType.MAIN_KEYBOARD, service.mKeyboardSwitcher.currentPage);
        assertEquals(KeyboardId.MODE_NUMPAD, service.mKeyboardSwitcher.getKeyboard().id.mode);

        openMenu(service);
        menu.findViewById(R.id.ivCloseMenu).performClick();
        idle();
        assertEquals(PanelType.MAIN_KEYBOARD, service.mKeyboardSwitcher.currentPage);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyMenuEntryHasRoomForItsLabel() {
        android.widget.EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        openMenu(service);
        View row = service.mKeyboardSwitcher.inputViewHolder.unifiedMenuView.findViewById(R.id.featureIconsView);
        List<String> labels = new ArrayList<>();
        SemanticsOwner semantics = ((ViewRootForTest) ((ViewGroup) row).getChildAt(0)).getSemanticsOwner();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(semantics, false, true)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text == null) continue;
            List<TextLayoutResult> layout = new ArrayList<>();
            SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
            assertFalse(text.get(0).getText(), layout.get(0).getDidOverflowWidth() || layout.get(0).getDidOverflowHeight());
            labels.add(text.get(0).getText());
        }
        for (FeatureButtonState button : service.topView.menuButtons(service.topView.getState())) {
            assertTrue(labels.contains(button.button.getTitle()));
        }
    }

    private static void openMenu(SoftKeyboard service) {
        service.topViewController.onFeatureClicked(FeatureButton.THEMES);
        idle();
        assertEquals(PanelType.UNIFIED_MENU, service.mKeyboardSwitcher.currentPage);
        View root = service.mKeyboardSwitcher.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        idle();
    }

    /** Taps the middle of the label's own text. */
    private static void tapLabel(View row, String label) {
        SemanticsOwner semantics = ((ViewRootForTest) ((ViewGroup) row).getChildAt(0)).getSemanticsOwner();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(semantics, false, true)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null && text.get(0).getText().equals(label)) {
                androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
                tap(row, (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
