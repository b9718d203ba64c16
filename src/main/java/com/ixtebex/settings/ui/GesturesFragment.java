package com.ixtebex.settings.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.SettingsBaseFragment;

import clipboard.ClipboardOrSettingsAction;

/** Settings screen for gestures; its handwriting speed row opens the speed dialog. */
public final class GesturesFragment extends SettingsBaseFragment {
  /** The navigation destination this screen is. */
  public static final int ID = R.id.gesturesFragment;

  public GesturesFragment() {
    super(R.layout.fragment_gestures);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((SettingsSwitchItemView) view.findViewById(R.id.sivHandwritingSpeed)).setOnClickListener(
        new ClipboardOrSettingsAction(2, this));
  }
}
