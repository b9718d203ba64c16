package com.ixtebex.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The accessibility screen's high-contrast row: its switch shows the theme grid, a tap picks a theme. */
@RunWith(RobolectricTestRunner.class)
public class HighContrastThemeRowTest {

  @Test
  public void switchShowsTheGridAndATapPicksTheTheme() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("referring_screen", 2);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.tvAccessibility).performClick();
    ShadowLooper.idleMainLooper();
    View row = home.findViewById(R.id.sivHighContrastMode);
    RecyclerView grid = row.findViewById(R.id.themeRecyclerView);
    assertEquals(View.GONE, grid.getVisibility());

    row.findViewById(R.id.clItemContainer).performClick();
    assertTrue(settings.Settings.instance.prefs.getBoolean("high_contrast_mode", false));
    assertEquals(View.VISIBLE, grid.getVisibility());

    grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    grid.layout(0, 0, 720, grid.getMeasuredHeight());
    grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    assertEquals("high_contrast_light", AppSettings.INSTANCE.currentTheme().getId());
    grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    grid.layout(0, 0, 720, grid.getMeasuredHeight());
    assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selectedIndicator).getVisibility());
    assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectedIndicator).getVisibility());
  }
}
