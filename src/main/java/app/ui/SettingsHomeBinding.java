package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/settings_home_fragment.xml, the settings tab's first screen. */
public final class SettingsHomeBinding implements ViewBinding {
  public final NestedScrollView rootView;
  public final View accessibility;
  public final View dividerClearData;
  public final View dividerMoreHelp;
  public final View dividerMoreSettings;
  public final View dividerPremium;
  public final TextView tvAbout;
  public final TextView tvAccessibility;
  public final TextView tvClearData;
  public final TextView tvEmojisNumbersSymbols;
  public final TextView tvGestures;
  public final TextView tvHelp;
  public final TextView tvKeyboardHeightLayout;
  public final TextView tvMoreSettings;
  public final TextView tvPremium;
  public final TextView tvThemes;
  public final TextView tvTyping;
  public final TextView tvVibrationSound;

  public SettingsHomeBinding(NestedScrollView rootView, View accessibility, View dividerClearData,
      View dividerMoreHelp, View dividerMoreSettings, View dividerPremium, TextView tvAbout,
      TextView tvAccessibility, TextView tvClearData, TextView tvEmojisNumbersSymbols,
      TextView tvGestures, TextView tvHelp, TextView tvKeyboardHeightLayout, TextView tvMoreSettings,
      TextView tvPremium, TextView tvThemes, TextView tvTyping, TextView tvVibrationSound) {
    this.rootView = rootView;
    this.accessibility = accessibility;
    this.dividerClearData = dividerClearData;
    this.dividerMoreHelp = dividerMoreHelp;
    this.dividerMoreSettings = dividerMoreSettings;
    this.dividerPremium = dividerPremium;
    this.tvAbout = tvAbout;
    this.tvAccessibility = tvAccessibility;
    this.tvClearData = tvClearData;
    this.tvEmojisNumbersSymbols = tvEmojisNumbersSymbols;
    this.tvGestures = tvGestures;
    this.tvHelp = tvHelp;
    this.tvKeyboardHeightLayout = tvKeyboardHeightLayout;
    this.tvMoreSettings = tvMoreSettings;
    this.tvPremium = tvPremium;
    this.tvThemes = tvThemes;
    this.tvTyping = tvTyping;
    this.tvVibrationSound = tvVibrationSound;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
