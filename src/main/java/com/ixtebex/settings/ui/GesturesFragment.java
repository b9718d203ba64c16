package com.ixtebex.settings.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;

import app.analytics.AnalyticsEvents;
import app.settings2.NavigationHelper;
import app.settings2.SettingsBaseFragment;

import dynamicevent.AnalyticsEvent;

import kotlin.Unit;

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
    // As clipboard.ClipboardOrSettingsAction's default branch does (it waits on the startup gate).
    ((SettingsSwitchItemView) view.findViewById(R.id.sivHandwritingSpeed)).setOnClickListener(v -> {
      NavigationHelper.navigateIfCurrent(NavHostFragment.findNavController(this), ID,
          R.id.action_gesturesFragment_to_handwritingSpeedDialog, null);
      AnalyticsEvents.logEvent(AnalyticsEvent.HANDWRITING_SPEED_CLICKED);
      return Unit.INSTANCE;
    });
  }
}
