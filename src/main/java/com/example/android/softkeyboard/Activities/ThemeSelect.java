/*
 * Lets the user pick a keyboard theme from tabbed pages, toggle key borders, and build or edit a
 * photo theme, with a text field for trying the live keyboard. A photo theme goes through two
 * request codes: code 1 returns the picked image URI, which is passed to PhotoThemeCropActivity
 * under code 2, and a successful code 2 refreshes the theme page. updateKeyboardVisibility
 * recomputes isKeyboardShown from the visible window frame. updateToolsVisibility shows the photo
 * tools only on the second page, while the keyboard is up and a theme that is not built in is
 * selected. The static FromOuter methods let listener objects reach the private handlers.
 */
package com.example.android.softkeyboard.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.latin.settings.Settings;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.phototheme.PhotoThemeCropActivity;
import com.google.android.material.tabs.TabLayout;

import listeners.ThemeDeleteClickListener;
import listeners.EditThemeClickListener;
import listeners.KeyboardLayoutListener;
import listeners.ThemeRefreshRunnable;
import listeners.DeleteConfirmListener;
import listeners.DialogButtonListeners;

import themepicker.ThemePagerAdapter;
import themepicker.ThemeTabFragment;

import utils.PhotoThemeStore;
import utils.ThemeEventLogger;
import utils.StickerAnalytics;

import themes.Theme;

public class ThemeSelect extends AppCompatActivity {
    /**
     * Set only by updateKeyboardVisibility; it gates the photo tools and makes
     * focusEditAndShowKeyboard hide the keyboard before showing it again.
     */
    private boolean isKeyboardShown = false;
    /**
     * Assigned in onCreate; pickImage uses it for its failure toast.
     */
    private Context context;
    private View rootView;

    private ViewPager viewPager;
    private EditText editText;

    private SwitchCompat switchCompat;
    private View vPhotoThemeTools;
    private InputMethodManager inputMethodManager;

    public static void requestEditFocusFromOuter(ThemeSelect select) {
        select.requestEditFocus();
    }

    public static void deletePhotoThemeFromOuter(ThemeSelect select, DialogInterface dialog, int which) {
        select.deletePhotoTheme(dialog, which);
    }

    public static void updateKeyboardVisibilityFromOuter(ThemeSelect select) {
        select.updateKeyboardVisibility();
    }

    public static void dismissDialogFromOuter(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    public static void showDeleteThemeDialogFromOuter(ThemeSelect select, View view) {
        select.showDeleteThemeDialog(view);
    }

    public static void openCropActivityFromOuter(ThemeSelect select, View view) {
        select.openCropActivity(view);
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
    }

    /**
     * Tries ACTION_PICK for images first. If no app handles it, a chooser over ACTION_GET_CONTENT
     * is tried, and a toast appears only when that also fails. Both use request code 1, which
     * onActivityResult turns into the crop step.
     */
    public void pickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        try {
            startActivityForResult(photoPickerIntent, 1);
        } catch (ActivityNotFoundException exception) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, "Choose a file");
            try {
                startActivityForResult(chooser, 1);
            } catch (ActivityNotFoundException exception2) {
                Toast.makeText(context, "File manager not found in device", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String selectedImagePath = data.getData().toString();
            // Crop is started under code 2, so its result is told apart from the pick.
            final Intent intent = new Intent(ThemeSelect.this, PhotoThemeCropActivity.class);
            intent.putExtra("extra_file_path", selectedImagePath);
            startActivityForResult(intent, 2);

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            refreshThemeFragment();
            // setChecked fires the change listener when the value differs, which writes the same
            // value back and focuses the edit field.
            switchCompat.setChecked(Settings.getInstance().isKeyBordersEnabled());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_select);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);
        getSupportActionBar().m(true);

        // The border toggle row is shown only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            findViewById(R.id.key_border_layout).setVisibility(View.VISIBLE);

        ThemeEventLogger.getInstance(this).record(1);

        View ivDeleteTheme = findViewById(R.id.ivDeleteTheme);
        View ivEditTheme = findViewById(R.id.ivEditTheme);

        ivEditTheme.setOnClickListener(new EditThemeClickListener(this));
        ivDeleteTheme.setOnClickListener(new ThemeDeleteClickListener(this));

        ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        vPhotoThemeTools = findViewById(R.id.llPhotoThemeTools);

        viewPager = findViewById(R.id.vpThemeSelect);

        viewPager.setAdapter(themePagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.c(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void b(int i) {
            }

            @Override
            public void c(int i) {
                // The tools depend on the current page, so each page change hides the keyboard and
                // recomputes their visibility.
                hideKeyboard();
                updateToolsVisibility();
            }
        });

        editText = findViewById(R.id.edit_text);
        switchCompat = findViewById(R.id.border_toggle);
        // The switch is set before its listener is attached, so the initial value neither writes
        // the setting nor opens the keyboard.
        switchCompat.setChecked(Settings.getInstance().isKeyBordersEnabled());
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Settings.getInstance().setEnableKeyBorder(isChecked);
                ThemeSelect.this.focusEditAndShowKeyboard();
            }
        });

        context = this;
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        StickerAnalytics.logEvent(context, "theme_metrics", "theme_store", "landed");
        rootView = findViewById(R.id.root_view);
        // Attached after rootView is assigned, since updateKeyboardVisibility measures this view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // Opens on the second page when the photo keyboard is enabled, else on the first, then
        // computes tool visibility for that page.
        viewPager.setCurrentItem(Settings.getInstance().isPhotoKeyboardEnabled() ? 1 : 0);
        updateToolsVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    public void applyTheme(Theme theme) {
        Settings.getInstance().setTheme(theme);
        focusEditAndShowKeyboard();
    }
    private void openEvneFen() {
        Intent intent = new Intent(this, EvneFen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("referring_screen", 2);
        startActivity(intent);
    }
    /**
     * If this keyboard is not the default input method, EvneFen is opened first. The edit field is
     * then focused and the keyboard forced up; if it is already shown, it is hidden first so it
     * comes up afresh.
     */
    public void focusEditAndShowKeyboard() {
        if (!EvneFen.isDefaultImeSelected(getApplicationContext())) {
            openEvneFen();
        }

        if (isKeyboardShown)
            hideKeyboard();
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
    private void refreshThemeFragment() {
        // Tag under which the pager adapter keeps the fragment of the second page
        ThemeTabFragment fragment = (ThemeTabFragment) getSupportFragmentManager().i0("android:switcher:2131428552:1");
        fragment.refreshThemes();
        Handler handler = new Handler();
        // A second refresh step runs through ThemeRefreshRunnable 100 ms later on this thread's
        // looper.
        handler.postDelayed(new ThemeRefreshRunnable(this), 100);
    }
    private void deletePhotoTheme(DialogInterface dialog, int which) {
        PhotoThemeStore.delete(this);
        refreshThemeFragment();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showDeleteThemeDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.delete_photo_theme_message);

        // OK runs DeleteConfirmListener and Cancel uses the shared DialogButtonListeners instance.
        builder.setPositiveButton(getString(android.R.string.ok), new DeleteConfirmListener(this));

        builder.setNegativeButton(getString(android.R.string.cancel), DialogButtonListeners.INSTANCE);
        builder.show();
    }
    private void updateKeyboardVisibility() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        // Height hidden below the visible frame is taken as the keyboard height. Example: a root
        // height of 2000 and a visible bottom of 1200 give 800, which is above 300, so the
        // keyboard counts as shown.
        int keypadHeight = screenHeight - r.bottom;
        // The keyboard counts as shown once it covers more than 15% of the screen
        isKeyboardShown = keypadHeight > screenHeight * 0.15;
        updateToolsVisibility();
    }
    private void requestEditFocus() {
        focusEditAndShowKeyboard();
    }
    private void openCropActivity(View view) {
        Intent intent = new Intent(this, PhotoThemeCropActivity.class);
        // Editing passes the selected theme id instead of an image path; the same code 2 brings
        // the result back to the refresh branch.
        intent.putExtra("extra_theme_id", Settings.getInstance().getSelectedTheme().id);
        startActivityForResult(intent, 2);
    }
    private void updateToolsVisibility() {
        // All three must hold: second page, keyboard up, and a selected theme that is not built
        // in.
        boolean shouldShowControls = viewPager.getCurrentItem() == 1 && isKeyboardShown && !Settings.getInstance().getSelectedTheme().isBuiltIn();
        vPhotoThemeTools.setVisibility(shouldShowControls ? View.VISIBLE : View.GONE);
        // Below Lollipop the outer tools container is toggled along with the tools.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            findViewById(R.id.clToolsContainer).setVisibility(shouldShowControls ? View.VISIBLE : View.GONE);
    }
}
