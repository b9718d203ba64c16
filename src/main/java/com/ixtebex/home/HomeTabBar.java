package com.ixtebex.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

/** The home screen's bottom bar: the Layouts, Themes and Settings tabs. */
public class HomeTabBar extends LinearLayout {
  /** Told the index of the tab the user taps. */
  public interface OnTabSelectedListener {
    void onTabSelected(int tab);
  }

  private static final int[] LABELS = {R.string.home_tab_layouts, R.string.home_tab_themes, R.string.home_tab_settings};
  private int selectedTab;
  private OnTabSelectedListener listener;

  public HomeTabBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    for (int i = 0; i < LABELS.length; i++) {
      TextView tab = new TextView(context);
      tab.setText(LABELS[i]);
      tab.setGravity(Gravity.CENTER);
      final int index = i;
      tab.setOnClickListener(v -> setSelectedTab(index));
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
    setSelectedTab(0);
  }

  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.listener = listener;
  }

  public int getSelectedTab() {
    return selectedTab;
  }

  /** Selects tab, by a tap or by code, and tells the listener of a tab newly selected. */
  public void setSelectedTab(int tab) {
    boolean changed = tab != selectedTab;
    selectedTab = tab;
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == tab);
    if (changed && listener != null) listener.onTabSelected(tab);
  }
}
