package com.ixtebex.keyboard.layout.mainkeyboard;

import actions.KeyboardActionListener;
import android.content.Context;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;
import hints.HintNotifier;
import keys.KeyInfo;
import preview.KeyPreviewRegistry;

/**
 * Turns touches into key events for the listener in KeyPreviewRegistry: a press when a key goes
 * down, its code (or text) and a release when it comes up. A repeatable key (delete) sends its
 * code at once and again while it is held; a horizontal drag that starts on the space bar slides
 * the cursor instead of typing a space (while pref_space_track_pad is on). Holding the space bar or
 * the language key for the long-press delay (longpress_timeout) is their long press.
 */
public class KeyboardView extends BaseKeyboardView {
    static final int REPEAT_START_DELAY_MS = 400;
    static final int REPEAT_INTERVAL_MS = 50;

    /** What the service lends the view. */
    public interface Host {
        boolean isHighlightActive();

        Region getHighlightRegion();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PopupWindow hintWindow = new PopupWindow();
    private HintNotifier.HintType shownHint;
    private final int slideThreshold;
    private KeyInfo currentKey;
    private int downX;
    private int slideX;
    private int repeatCount;
    private boolean slidingCursor;
    private boolean longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            KeyboardActionListener listener = KeyPreviewRegistry.listener;
            if (currentKey == null || slidingCursor || listener == null) {
                return;
            }
            longPressed = true;
            if (currentKey.code == ' ') {
                listener.onSpacebarLongPressed();
            } else {
                listener.onLanguageKeyLongPressed();
            }
        }
    };
    private final Runnable repeatKey = new Runnable() {
        @Override
        public void run() {
            KeyInfo key = currentKey;
            KeyboardActionListener listener = KeyPreviewRegistry.listener;
            if (key == null || listener == null) {
                return;
            }
            repeatCount++;
            listener.onPressKey(key.code, repeatCount, true);
            listener.onCodeInput(key.code, key.x + key.width / 2, key.y + key.height / 2, repeatCount);
            handler.postDelayed(this, REPEAT_INTERVAL_MS);
        }
    };

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slideThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    /** A key went down; the main keyboard view shows its preview. */
    protected void onKeyPressed(KeyInfo key) {}

    protected void onKeyReleased(KeyInfo key) {}

    public boolean isSlidingCursor() {
        return slidingCursor;
    }

    public boolean isPopupShown() {
        return false;
    }

    /** This view opens no popups of its own; a key that is held keeps repeating. */
    public void dismissPopups() {}

    /** The key a hint points at, while one does. */
    private KeyInfo highlightedKey;

    /** The highlighted key's area on the screen; else null. */
    public Region getKeyHighlightRegion() {
        KeyInfo key = highlightedKey;
        if (key == null) {
            return null;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        int left = location[0] + getPaddingLeft() + key.x;
        int top = location[1] + getPaddingTop() + key.y;
        return new Region(left, top, left + key.width, top + key.height);
    }

    /** While the host's highlight is on, a touch outside its area goes to no key. */
    private boolean isOutsideHighlight(KeyboardActionListener listener, MotionEvent event) {
        if (!(listener instanceof Host) || !((Host) listener).isHighlightActive()) {
            return false;
        }
        Region region = ((Host) listener).getHighlightRegion();
        return region != null && !region.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** Shows the hint above the key with the given code, while that key is on the keyboard shown. */
    public void showHint(int code, CharSequence hint, HintNotifier.HintType type) {
        KeyInfo key = keyboard == null ? null : keyboard.getKeyByCode(code);
        if (key == null || getWindowToken() == null) {
            return;
        }
        hintWindow.dismiss();
        TextView text = new TextView(getContext());
        text.setText(hint);
        hintWindow.setContentView(text);
        hintWindow.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        hintWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        getLocationInWindow(location);
        hintWindow.showAtLocation(this, android.view.Gravity.NO_GRAVITY, location[0] + getPaddingLeft() + key.x,
                location[1] + getPaddingTop() + key.y - key.height);
        shownHint = type;
        highlightedKey = key;
    }

    /** Takes the hint down if the one shown is of this type. */
    public void dismissHint(HintNotifier.HintType type) {
        if (shownHint == type) {
            hintWindow.dismiss();
            shownHint = null;
            highlightedKey = null;
        }
    }

    public int getKeyX(int x) {
        return x - getPaddingLeft();
    }

    public int getKeyY(int y) {
        return y - getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardActionListener listener = KeyPreviewRegistry.listener;
        if (keyboard == null || listener == null) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isOutsideHighlight(listener, event)) {
                    return true;
                }
                onDown(listener, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(listener, x, y);
                return true;
            case MotionEvent.ACTION_UP:
                onUp(listener, x, y);
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelKey();
                listener.onCancelInput();
                return true;
            default:
                return true;
        }
    }

    private void onDown(KeyboardActionListener listener, int x, int y) {
        KeyInfo key = keyboard.getKey(getKeyX(x), getKeyY(y));
        if (key == null) {
            return;
        }
        currentKey = key;
        downX = x;
        slideX = x;
        repeatCount = 0;
        slidingCursor = false;
        longPressed = false;
        key.pressed = true;
        invalidateKey(key);
        onKeyPressed(key);
        listener.onPressKey(key.code, 0, true);
        if (key.repeatable) {
            // The first code goes out on the press; the rest follow while the key is held.
            listener.onCodeInput(key.code, x, y, 0);
            handler.postDelayed(repeatKey, REPEAT_START_DELAY_MS);
        } else if (key.code == ' ' || key.code == com.ixtebex.inputlayout.InputLayouts.CODE_LANGUAGE_KEY) {
            handler.postDelayed(longPress, settings.Settings.getInstance().getCurrent().longPressTimeout);
        }
    }

    private void onMove(KeyboardActionListener listener, int x, int y) {
        KeyInfo key = currentKey;
        if (key == null || key.code != ' ' || !settings.Settings.getInstance().getCurrent().spaceTrackPad) {
            return;
        }
        if (!slidingCursor && Math.abs(x - downX) > slideThreshold) {
            slidingCursor = true;
        }
        if (slidingCursor) {
            // One step of the cursor for each half key width slid.
            int stepWidth = Math.max(1, key.width / 2);
            int steps = (x - slideX) / stepWidth;
            if (steps != 0) {
                slideX += steps * stepWidth;
                listener.onSlideCursor(steps, y);
            }
        }
    }

    private void onUp(KeyboardActionListener listener, int x, int y) {
        KeyInfo key = currentKey;
        if (key == null) {
            return;
        }
        handler.removeCallbacks(repeatKey);
        handler.removeCallbacks(longPress);
        key.pressed = false;
        invalidateKey(key);
        onKeyReleased(key);
        boolean sliding = slidingCursor;
        if (!key.repeatable && !sliding && !longPressed) {
            if (key.outputText != null) {
                listener.onTextInput(key.outputText, 0);
            } else {
                listener.onCodeInput(key.code, x, y, 0);
            }
        }
        listener.onReleaseKey(key.code, sliding);
        currentKey = null;
        slidingCursor = false;
        listener.onInputReleased();
    }

    private void cancelKey() {
        handler.removeCallbacks(repeatKey);
        handler.removeCallbacks(longPress);
        if (currentKey != null) {
            currentKey.pressed = false;
            invalidateKey(currentKey);
            onKeyReleased(currentKey);
            currentKey = null;
        }
        slidingCursor = false;
    }

    public void closing() {
        cancelKey();
        dismissHint(shownHint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelKey();
        dismissHint(shownHint);
        super.onDetachedFromWindow();
    }
}
