package com.ixtebex.settings.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The typing screen's layout-picker row: a card tap saves show_chooser_menu_on_language_toggle. */
@RunWith(RobolectricTestRunner.class)
public class LayoutPickerRowTest {

  @Test
  public void cardTapsSaveTheChooserMenuChoice() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvTyping).performClick();
    ShadowLooper.idleMainLooper();
    View row = home.findViewById(R.id.svChooserMenu);

    row.findViewById(R.id.llEnabled).performClick();
    assertTrue(settings.Settings.instance.prefs.getBoolean("show_chooser_menu_on_language_toggle", false));
    assertTrue(((RadioButton) row.findViewById(R.id.rbEnabled)).isChecked());

    row.findViewById(R.id.llDisabled).performClick();
    assertFalse(settings.Settings.instance.prefs.getBoolean("show_chooser_menu_on_language_toggle", true));
    assertTrue(((RadioButton) row.findViewById(R.id.rbDisabled)).isChecked());
  }
}
