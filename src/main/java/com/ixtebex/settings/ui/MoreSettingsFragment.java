/*
 * Hands the more-settings layout resource to SettingsBaseFragment and adds no behavior of its own.
 */
package com.ixtebex.settings.ui;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingsBaseFragment;

/** Shows the more settings fragment. */
public final class MoreSettingsFragment extends SettingsBaseFragment {

  public MoreSettingsFragment() {
    super(R.layout.fragment_more_settings);
  }
}
