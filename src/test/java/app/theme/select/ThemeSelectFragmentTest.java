package app.theme.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's themes tab: a picked theme and the border switch are kept for the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectFragmentTest {

  @Test
  public void pickedThemeAndBordersPersist() {
    Intent themes = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 1);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, themes).setup().get();
    ShadowLooper.idleMainLooper();

    RecyclerView list = home.findViewById(R.id.rvThemes);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    // Sections: my themes (header, default), default themes (header, light, dark), then colours.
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
}
