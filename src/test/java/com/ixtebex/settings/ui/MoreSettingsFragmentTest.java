package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.keyboard.TestKeyboard;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.LocalConfigServer;
import stickers.StickerConfig;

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

  @Test
  public void theServedStickerConfigShowsTheStickerSuggestionsRow() throws Exception {
    LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    try {
      TestKeyboard.startAppAndFetchConfig("config_url");
      TestKeyboard.startFor(TestKeyboard.newEditor());
      for (int i = 0; i < 100 && StickerConfig.cache.cached == null; i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(1, StickerConfig.cache.cached.cachedValue.stickerPacks.getItems().size());
    } finally {
      server.stop();
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvMoreSettings).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, ((SettingsSwitchItemView) home.findViewById(R.id.sivStickerSuggestions)).binding.root.getVisibility());
    toggleAndCheck(home, R.id.sivStickerSuggestions, "sticker_suggestions");
  }
}
