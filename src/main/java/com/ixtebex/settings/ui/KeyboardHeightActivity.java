/*
 * A settings screen where two seek bars set primary and secondary sizes stored in AppPrefs. Each
 * user drag or reset click writes the value, then shows or hides that bar's reset button. A reset
 * button is hidden only at its default: 1 for primary, 0 for secondary. It then refocuses the text
 * field and forces the soft keyboard open so the result can be seen. If the keyboard is not ready,
 * it opens EasyConfig and finishes instead. A global layout listener keeps keyboardVisible current
 * for that refresh step.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.android.softkeyboard.easyconfig.EasyConfig;

import prefs.AppPrefs;
import res.Ids;
import res.Layouts;
import utils.KeyboardUtils;
import utils.ViewUtils;

public class KeyboardHeightActivity extends AppCompatActivity {

    private View rootView;
    /**
     * Written only by updateKeyboardVisibility and read only by refreshInputFocus.
     */
    private boolean keyboardVisible = false;
    private InputMethodManager inputMethodManager;
    private EditText editText;
    private TextView primaryResetButton;
    private TextView secondaryResetButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_keyboard_height);

        SeekBar primaryBar = findViewById(Ids.primary_seekbar);
        SeekBar secondaryBar = findViewById(Ids.secondary_seekbar);

        Toolbar toolbar = findViewById(Ids.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);
        getSupportActionBar().m(true);

        editText = findViewById(Ids.edit_text);
        secondaryResetButton = findViewById(Ids.secondary_reset);
        primaryResetButton = findViewById(Ids.primary_reset);

        inputMethodManager = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
        rootView = findViewById(Ids.root_view);
        // Runs after every layout pass, including when the soft keyboard opens or closes and
        // resizes the window.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> updateKeyboardVisibility());

        int primarySize = AppPrefs.getInstance().getPrimarySize();
        // Initial visibility and progress are set before the listener is attached, so loading
        // saved values triggers no write back.
        updatePrimaryResetVisibility(primarySize);
        primaryBar.setProgress(primarySize);
        primaryBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps programmatic setProgress calls, such as in the reset
                // handlers, from applying the value a second time.
                if (fromUser) onPrimaryProgress(KeyboardHeightActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        int secondarySize = AppPrefs.getInstance().getSecondarySize();
        updateSecondaryResetVisibility(secondarySize);
        secondaryBar.setProgress(secondarySize);
        secondaryBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) onSecondaryProgress(KeyboardHeightActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        ViewUtils.setClickListener(secondaryResetButton,
                v -> resetSecondaryBar(secondaryBar, v));
        ViewUtils.setClickListener(primaryResetButton,
                v -> resetPrimaryBar(primaryBar, v));
    }

    private void hideKeyboard() {
        // Uses the window token of the root view, so it works no matter which view holds focus.
        inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
    }

    private void updateKeyboardVisibility() {
        Rect visibleBounds = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleBounds);

        int mainHeight = rootView.getRootView().getHeight();
        int keypadHeight =  mainHeight - visibleBounds.bottom;

        // Example: root height 2000 and visible bottom 1300 give 700 > 300, so the keyboard counts
        // as visible. A bottom of 1950 gives 50, too small to be a keyboard.
        keyboardVisible = keypadHeight > mainHeight * 0.15;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard was shown with SHOW_FORCED, so it is hidden explicitly when the screen
        // leaves the foreground.
        hideKeyboard();
    }

    private void resetSecondaryBar(SeekBar seekBar, View button) {
        seekBar.setProgress(0);
        // Because setProgress from code is ignored by the listener, the value is applied here
        // directly.
        applySecondaryValue(0);
    }

    private void resetPrimaryBar(SeekBar primaryBar, View button) {
        // 1 is the primary default, matching the test in updatePrimaryResetVisibility.
        primaryBar.setProgress(1);
        applyPrimaryValue(1);
    }

    private void applySecondaryValue(int progress) {
        AppPrefs.getInstance().setSecondarySize(progress);
        updateSecondaryResetVisibility(progress);
        refreshInputFocus();
    }

    private void applyPrimaryValue(int progress) {
        AppPrefs.getInstance().setPrimarySize(progress);
        updatePrimaryResetVisibility(progress);
        refreshInputFocus();
    }

    private void updatePrimaryResetVisibility(int progress) {
        primaryResetButton.setVisibility(1 == progress ? View.GONE : View.VISIBLE);
    }

    private void updateSecondaryResetVisibility(int progress) {
        secondaryResetButton.setVisibility(0 == progress ? View.GONE : View.VISIBLE);
    }

    /**
     * Static bridges called from the anonymous seek-bar listeners, taking the activity explicitly.
     */
    static void onPrimaryProgress(KeyboardHeightActivity activity, int progress) {
        activity.applyPrimaryValue(progress);
    }

    static void onSecondaryProgress(KeyboardHeightActivity activity, int progress) {
        activity.applySecondaryValue(progress);
    }

    private void openEvneFen() {
        Intent intent = new Intent(this, EasyConfig.class);
        // Opens the setup flow in a new task and clears activities above it if it is already on
        // the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("referring_screen", 2);
        startActivity(intent);
        // finish() does not stop refreshInputFocus; it returns right after this call.
        finish();
    }

    private void refreshInputFocus() {
        // Open the setup flow if the keyboard is not ready
        if (!KeyboardUtils.isKeyboardReady(getApplicationContext())) {
            openEvneFen();
            return;
        }

        // Hide the keyboard if it is visible
        if (keyboardVisible) {
            // Dismissing an open keyboard first means each change closes it and opens it again,
            // rather than leaving the existing one untouched.
            hideKeyboard();
        }

        // Request focus and make keyboard visible
        editText.requestFocus();
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which onPause does.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
