package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.features.FeatureButtonState;
import app.features.FeatureButtonState.FeatureButton;
import app.topview.TopViewItemState;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.time.Duration;

import keyboard.inputview.KeyboardViewController.PanelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top bar's menu icon opens the unified menu; a feature in its row opens that feature's page. */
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

        // The row's second item is the emoji feature (four items a row).
        View row = menu.findViewById(R.id.featureIconsView);
        int rows = (service.topView.menuButtons(service.topView.getState()).size() + 3) / 4;
        tap(row, row.getWidth() * 3 / 8f, row.getHeight() / (float) rows / 2f);
        idle();
        assertEquals(PanelType.MEDIA, service.mKeyboardSwitcher.currentPage);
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
