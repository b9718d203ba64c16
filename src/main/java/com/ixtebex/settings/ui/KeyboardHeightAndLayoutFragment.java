/*
 * Settings screen that only hands its layout resource to SettingsBaseFragment and adds no behavior
 * of its own.
 */
package com.ixtebex.settings.ui;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingsBaseFragment;

public final class KeyboardHeightAndLayoutFragment extends SettingsBaseFragment {

  public KeyboardHeightAndLayoutFragment() {
    super(R.layout.fragment_keyboard_height_and_layout);
  }
}
