package com.ixtebex.settings.ui;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingsBaseFragment;

/** Settings screen for key font size and high contrast keys. */
public final class AccessibilityFragment extends SettingsBaseFragment {

  public AccessibilityFragment() {
    super(R.layout.fragment_accessibility);
  }
}
