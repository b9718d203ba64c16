package app.theme.select;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.IxteBexApplication;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.themes.custom.PhotoThemeBrightnessActivity;
import keys.KeyInfo;
import ui.KeyboardBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen's themes tab: a picked theme and the border switch are kept for the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectFragmentTest {

  @Test
  public void pickedThemeAndBordersPersist() {
    HomeActivity home = openThemesTab();
    RecyclerView list = home.findViewById(R.id.rvThemes);
    // Laid out whole, the list heads the last section (high contrast) but not Effects, which has no themes.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 40000);
    ArrayList<View> headers = new ArrayList<>();
    list.findViewsWithText(headers, home.getString(R.string.themes_effects_themes_title), View.FIND_VIEWS_WITH_TEXT);
    list.findViewsWithText(headers, home.getString(R.string.themes_high_contrast_themes_title), View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, headers.size());
    assertEquals(home.getString(R.string.themes_high_contrast_themes_title), ((TextView) headers.get(0)).getText().toString());
    RecyclerView.ViewHolder dark = list.findViewHolderForAdapterPosition(4);
    dark.itemView.performClick();
    assertEquals("dark", AppSettings.currentTheme().getId());
    // The keyboard's input view is inflated with the picked theme.
    SoftKeyboard keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
    ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(null, new EditorInfo());
    keyboard.onCreateInputView();
    assertEquals("dark", keyboard.themeManager.themeKey.theme.getId());

    Switch borders = home.findViewById(R.id.borderToggle);
    borders.setChecked(!borders.isChecked());
    assertFalse(AppSettings.getThemeSettings().borderEnabled());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theKeyboardDrawsThePickedThemesColours() {
    // The app and the keyboard share this run's preferences, as at the app's start.
    IxteBexApplication.initialized = false;
    IxteBexApplication.init(RuntimeEnvironment.getApplication());
    RecyclerView list = openThemesTab().findViewById(R.id.rvThemes);
    list.findViewHolderForAdapterPosition(3).itemView.performClick();
    SoftKeyboard keyboard = TestKeyboard.startFor(TestKeyboard.newEditor());
    assertArrayEquals(new int[] {color(R.color.inputview_key_light), 0, color(R.color.inputview_background_light)},
        keyAndBackgroundColors(keyboard));

    // Picked while the keyboard runs, the theme shows when the keyboard is next shown.
    list.findViewHolderForAdapterPosition(4).itemView.performClick();
    keyboard.onStartInputView(new EditorInfo(), false);
    assertArrayEquals(new int[] {color(R.color.key_background), 0, color(R.color.inputview_background_dark)},
        keyAndBackgroundColors(keyboard));
    // The input view made anew has its own emoji row.
    assertNotNull(keyboard.mKeyboardSwitcher.getBinding().keyboardTopSectionView.findViewById(R.id.rvEmojiRow));

    // With key borders off, a key is drawn as its label alone over the background.
    ((Switch) list.getRootView().findViewById(R.id.borderToggle)).setChecked(false);
    keyboard.onStartInputView(new EditorInfo(), false);
    assertEquals(0, keyAndBackgroundColors(keyboard)[0]);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPickedPhotoGoesThroughItsBrightnessScreenIntoMyThemes() throws Exception {
    // The app set up as at its start, its theme store in this run's files.
    IxteBexApplication.initialized = false;
    IxteBexApplication.init(RuntimeEnvironment.getApplication());
    HomeActivity home = openThemesTab();
    String id = pickPhotoTheme(home);

    // My themes: header, default, then the new photo theme.
    RecyclerView list = home.findViewById(R.id.rvThemes);
    list.layout(0, 0, 1080, 4000);
    View mine = list.findViewHolderForAdapterPosition(2).itemView;
    assertEquals(id, ((TextView) mine.findViewById(R.id.themeName)).getText().toString());

    // Picked there after another theme, it is applied at once, its photo being on the device:
    // nothing is downloaded.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    mine.performClick();
    assertEquals(id, AppSettings.currentTheme().getId());
    ShadowLooper.idleMainLooper();
    assertNull(ShadowToast.getLatestToast());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void deleteTakesTheOwnPhotoThemeInUseOutOfMyThemes() throws Exception {
    IxteBexApplication.initialized = false;
    IxteBexApplication.init(RuntimeEnvironment.getApplication());
    HomeActivity home = openThemesTab();
    String id = pickPhotoTheme(home);
    RecyclerView list = home.findViewById(R.id.rvThemes);
    list.layout(0, 0, 1080, 4000);
    assertEquals(id, ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.themeName)).getText().toString());

    home.findViewById(R.id.ivDeleteTheme).performClick();
    // Gone from My themes, and so on the tab's next visit.
    for (HomeActivity tab : new HomeActivity[] {home, openThemesTab()}) {
      list = tab.findViewById(R.id.rvThemes);
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 4000);
      ArrayList<View> shown = new ArrayList<>();
      list.findViewsWithText(shown, id, View.FIND_VIEWS_WITH_TEXT);
      assertEquals(0, shown.size());
    }
  }

  /** A photo picked with the default themes' "new theme" tile, through its brightness screen: its theme's id. */
  private static String pickPhotoTheme(HomeActivity home) throws Exception {
    ShadowActivity shadowHome = shadowOf(home);
    // The default themes' "new theme" tile, after light and dark.
    View newTheme = ((RecyclerView) home.findViewById(R.id.rvThemes)).findViewHolderForAdapterPosition(5).itemView;
    assertEquals(home.getString(R.string.themes_new_theme), ((TextView) newTheme.findViewById(R.id.themeName)).getText().toString());
    newTheme.performClick();
    File photo = new File(home.getCacheDir(), "photo.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
    shadowHome.receiveResult(shadowHome.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(photo)));

    Intent brightness = shadowHome.getNextStartedActivityForResult().intent;
    assertEquals(PhotoThemeBrightnessActivity.class.getName(), brightness.getComponent().getClassName());
    String id = brightness.getStringExtra("theme_id");
    PhotoThemeBrightnessActivity screen = Robolectric.buildActivity(PhotoThemeBrightnessActivity.class, brightness).setup().get();
    screen.binding.applyButton.performClick();
    for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    shadowHome.receiveResult(brightness, shadowOf(screen).getResultCode(), null);
    ShadowLooper.idleMainLooper();

    return id;
  }

  /** Sections: my themes (header, default), default themes (header, light, dark), then colours. */
  private static HomeActivity openThemesTab() {
    Intent themes = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, themes).setup().get();
    ShadowLooper.idleMainLooper();
    RecyclerView list = home.findViewById(R.id.rvThemes);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return home;
  }

  /** A key's fill, the key view's own pixel in the gap beside it, and the keyboard background. */
  private static int[] keyAndBackgroundColors(SoftKeyboard keyboard) {
    KeyboardBinding binding = keyboard.mKeyboardSwitcher.getBinding();
    MainKeyboardView keys = binding.mainKeyboardFrame.keyboardView;
    keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    keys.layout(0, 0, keys.getMeasuredWidth(), keys.getMeasuredHeight());
    Bitmap bitmap = Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888);
    keys.draw(new Canvas(bitmap));
    KeyInfo key = keys.getKeyboard().sortedKeys.get(0);
    return new int[] {bitmap.getPixel(key.x + key.width / 4, key.y + key.height / 2), bitmap.getPixel(key.x, key.y),
        ((ColorDrawable) binding.vKeyboardBackground.getBackground()).getColor()};
  }

  private static int color(int id) {
    return RuntimeEnvironment.getApplication().getColor(id);
  }
}
