package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Switch;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The settings tab's typing screen: its switch rows read and write the keyboard's settings. */
@RunWith(RobolectricTestRunner.class)
public class TypingFragmentTest {

  @Test
  public void typingRowOpensTheScreenWhoseSwitchSavesTheSetting() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvTyping).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(home.getString(R.string.settings_typing), home.getTitle().toString());

    SettingsSwitchItemView autoCap = home.findViewById(R.id.sivAutoCap);
    Switch toggle = autoCap.findViewById(R.id.itemSwitch);
    boolean before = toggle.isChecked();
    ((android.view.View) toggle.getParent()).performClick();
    assertEquals(!before, toggle.isChecked());
    assertEquals(!before, settings.Settings.instance.prefs.getBoolean("auto_cap", before));
  }
}
