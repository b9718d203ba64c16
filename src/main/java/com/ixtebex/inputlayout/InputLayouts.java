package com.ixtebex.inputlayout;

import app.actions2.InputLayoutMode;
import app.inputswitch.InputSwitchSource;
import app.keyboardlayout.InputModeManager;
import app.keyboardlayout.KeyboardLayoutType;
import app.layout.LayoutSelector;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.analytics.AnalyticsEvents;
import app.keyboard.events.KeyboardSession;
import app.keyboard.events.RawAnalytics;
import layoutchooser.LayoutChooserController;
import popup.KeyboardPopupManager;

/**
 * The service's entry to the input layout: which one is current, and the language key and
 * selector that switch it through InputModeManager.
 */
public final class InputLayouts {
    public static final int CODE_LANGUAGE_KEY = -32;
    public static final int CODE_ENGLISH_KEY = -33;

    private InputLayouts() {}

    public static KeyboardLayoutType getCurrent() {
        return InputModeManager.INSTANCE.getCurrentMode();
    }

    /** False only for plain English. */
    public static boolean isNative() {
        return InputModeManager.INSTANCE.isModeSupported();
    }

    public static boolean isTransliterationEnabled() {
        return InputModeManager.INSTANCE.isManglishEnabled();
    }

    /** Scripts typed letter by letter like English, whose suggestions come from the AOSP path. */
    public static boolean isFixedWidth() {
        return LayoutSelector.getPredictorType() == LayoutSelector.PredictorType.AOSP;
    }

    /**
     * The language key goes from English to transliteration and from any native mode back to
     * English; the English key always goes to English.
     */
    public static void onLayoutKey(DeshSoftKeyboard service, int code) {
        InputLayoutMode mode = code == CODE_LANGUAGE_KEY && !isNative() ? InputLayoutMode.TRANSLITERATION
                : InputLayoutMode.ENGLISH;
        InputModeManager.INSTANCE.switchInputLayout(mode, service, InputSwitchSource.MA_KEY);
    }

    public static void toggle(DeshSoftKeyboard service, boolean fromSelector) {
        InputLayoutMode mode = isNative() ? InputLayoutMode.ENGLISH : InputLayoutMode.TRANSLITERATION;
        InputModeManager.INSTANCE.switchInputLayout(mode, service,
                fromSelector ? InputSwitchSource.LAYOUT_SELECTOR : InputSwitchSource.MA_KEY);
    }

    /** A fresh input start takes the stored layout again; a restart keeps the one in use. */
    public static void onStartInputView(boolean restarting) {
        if (!restarting) {
            InputModeManager.INSTANCE.reload();
        }
    }

    /** The layout key: open popups go, and the top bar's layout selector opens. */
    public static void showSelector(DeshSoftKeyboard service, KeyboardPopupManager popupManager) {
        popupManager.reset();
        if (service.topView != null) {
            service.topView.showLayoutSelector();
        }
    }

    /**
     * The in-keyboard chooser: one entry for each input layout mode over the keyboard pages, its
     * name on its picture; a tap switches to it and closes the chooser.
     */
    public static void openPicker(DeshSoftKeyboard service) {
        LayoutChooserController controller = service.layoutChooserController;
        LazyView menuView = controller.menuView;
        if (menuView == null) {
            return;
        }
        LinearLayout menu = menuView.inflate(LinearLayout.class);
        menu.removeAllViews();
        int gap = Math.round(2 * menu.getResources().getDisplayMetrics().density);
        for (InputLayoutMode mode : InputLayoutMode.getEntries()) {
            TextView item = new TextView(menu.getContext());
            item.setBackgroundResource(mode.getDrawableIdSingleLine());
            item.setText(mode.getTitleForCustomInputMethodPicker(menu.getContext()));
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                menuView.setVisibility(View.GONE);
                InputModeManager.INSTANCE.switchInputLayout(mode, service, InputSwitchSource.LAYOUT_SELECTOR);
                AnalyticsEvents.logEvent(mode.getCustomInputMethodPickerEventName());
                RawAnalytics.onSessionData(new KeyboardSession.UiEvent(mode.getRawAnalyticsUIEvent()));
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, gap, gap, gap);
            menu.addView(item, params);
        }
        menuView.setVisibility(View.VISIBLE);
    }
}
