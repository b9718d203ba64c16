package com.ixtebex.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The licences screen lists the app's libraries (the AboutLibraries data and the embedded licences
 * asset) by name, and a tap on one opens its licence text.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {

  @Test
  public void tappingALibraryShowsItsLicenceText() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensesActivity.class);
    LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();
    RecyclerView list = activity.binding.rvLicenses;
    for (int i = 0; i < 200 && activity.licensesAdapter.getItemCount() == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(36, activity.licensesAdapter.getItemCount());
    assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);

    View moshiRow = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (((TextView) row.findViewById(com.clusterdev.malayalamkeyboard.R.id.tvLibName)).getText().toString().equals("Moshi")) {
        moshiRow = row;
      }
    }
    assertEquals("Apache License 2.0",
        ((TextView) moshiRow.findViewById(com.clusterdev.malayalamkeyboard.R.id.tvLibLicense)).getText().toString());
    moshiRow.performClick();

    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(LicensesDetailActivity.class.getName(), opened.getComponent().getClassName());
    LicensesDetailActivity detail = Robolectric.buildActivity(LicensesDetailActivity.class, opened).setup().get();
    String text = detail.licenseText.getText().toString();
    assertTrue(text, text.startsWith("https://www.apache.org/licenses/LICENSE-2.0"));
    assertTrue(text, text.contains("TERMS AND CONDITIONS FOR USE, REPRODUCTION, AND DISTRIBUTION"));
  }
}
