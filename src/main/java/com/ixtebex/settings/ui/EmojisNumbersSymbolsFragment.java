package com.ixtebex.settings.ui;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingsBaseFragment;

/** Settings screen for the emoji row, emoji suggestions, numbers and symbols. */
public final class EmojisNumbersSymbolsFragment extends SettingsBaseFragment {

  public EmojisNumbersSymbolsFragment() {
    super(R.layout.fragment_emojis_numbers_symbols);
  }
}
