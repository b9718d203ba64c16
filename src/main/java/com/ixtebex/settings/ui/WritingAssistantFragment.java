/*
 * Settings screen that only inflates its layout resource and adds no behavior beyond the base
 * fragment.
 */
package com.ixtebex.settings.ui;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingsBaseFragment;

public final class WritingAssistantFragment extends SettingsBaseFragment {

  public WritingAssistantFragment() {
    super(R.layout.fragment_writing_assistant);
  }
}
