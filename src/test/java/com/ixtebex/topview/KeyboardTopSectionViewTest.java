package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.features.FeatureButtonState;
import app.features.FeatureButtonState.FeatureButton;
import app.topview.TopViewItemState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The top bar's feature buttons: a tap reaches the controller, unless the field can't take it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTopSectionViewTest {

  @Test
  public void tappedFeatureButtonReachesController() {
    ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    KeyboardTopSectionView section = new KeyboardTopSectionView(activity);
    TopViewController controller = new TopViewController(activity, null, null, null, null, null, null, null, null, null);
    section.controller = controller;
    section.bind(controller.viewState);
    List<FeatureButton> tapped = new ArrayList<>();
    controller.featureClickListener = tapped::add;
    controller.setFeatureButtons(Arrays.asList(
        new FeatureButtonState(FeatureButton.GIF, TopViewItemState.DISABLED_FOR_FIELD),
        new FeatureButtonState(FeatureButton.EMOJI, TopViewItemState.NORMAL)));
    activity.setContentView(section, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    settle();

    tap(section.featureRow, 0.25f);
    assertEquals(activity.getString(com.clusterdev.malayalamkeyboard.R.string.not_available_in_this_text_field),
        ShadowToast.getTextOfLatestToast());
    tap(section.featureRow, 0.75f);
    assertEquals(Arrays.asList(FeatureButton.EMOJI), tapped);

    section.suggestionStrip.addView(new TextView(activity));
    assertEquals(View.GONE, section.featureRow.getVisibility());
  }

  private static void tap(View view, float xFraction) {
    float x = view.getWidth() * xFraction;
    float y = view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    settle();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    settle();
  }

  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
  }
}
