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

/** The emojis, numbers and symbols and the accessibility screens: their switches save their keys. */
@RunWith(RobolectricTestRunner.class)
public class EmojisNumbersSymbolsFragmentTest {

  private static void toggleAndCheck(HomeActivity home, int rowId, String key) {
    Switch toggle = home.findViewById(rowId).findViewById(R.id.itemSwitch);
    boolean before = toggle.isChecked();
    ((View) toggle.getParent()).performClick();
    assertEquals(!before, settings.Settings.instance.prefs.getBoolean(key, before));
  }

  @Test
  public void emojiAndAccessibilityRowsOpenTheirSwitches() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvEmojisNumbersSymbols).performClick();
    ShadowLooper.idleMainLooper();
    toggleAndCheck(home, R.id.sivEmojiRow, "emoji_row");

    home.getOnBackPressedDispatcher().onBackPressed();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvAccessibility).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(home.getString(R.string.settings_accessibility), home.getTitle().toString());
    toggleAndCheck(home, R.id.sivHighContrastMode, "high_contrast_mode");
  }
}
