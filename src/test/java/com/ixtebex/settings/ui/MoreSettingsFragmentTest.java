package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The settings home's plain screens: each row opens its list of switches, which save their keys. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsFragmentTest {

  private static void toggleAndCheck(HomeActivity home, int rowId, String key) {
    Switch toggle = home.findViewById(rowId).findViewById(R.id.itemSwitch);
    boolean before = toggle.isChecked();
    ((View) toggle.getParent()).performClick();
    assertEquals(!before, settings.Settings.instance.prefs.getBoolean(key, before));
  }

  @Test
  public void heightAndMoreRowsOpenTheirSwitches() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvKeyboardHeightLayout).performClick();
    ShadowLooper.idleMainLooper();
    toggleAndCheck(home, R.id.sivNumberRow, "number_row");

    home.getOnBackPressedDispatcher().onBackPressed();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvMoreSettings).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(home.getString(R.string.settings_more), home.getTitle().toString());
    toggleAndCheck(home, R.id.sivEmojiSuggestions, "emoji_suggestions_enabled");
  }
}
