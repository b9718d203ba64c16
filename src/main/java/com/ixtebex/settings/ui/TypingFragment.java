/*
 * Builds the typing settings screen. After its layout is inflated, it checks that every required
 * row exists, keeps the rows it configures in a TypingBinding, then sets their titles, subtitles
 * and click handlers from string resources, remote config and a feature flag. It also observes
 * changes from the settings view model for the lifetime of the view. The binding exists only
 * between onViewCreated and onDestroyView, and a missing row stops setup with a failure that names
 * the missing ID.
 */
package com.ixtebex.settings.ui;

import actions.PersonalDictionaryClickAction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import callbacks.LiveDataCallback;

import com.clusterdev.malayalamkeyboard.R;

import flags.FeatureFlags;
import config.RemoteConfig;

import databinding.TypingBinding;

import checks.Preconditions;

import app.settings2.LayoutsNavigationHandler;
import app.settings2.ObserverWrapper;
import app.settings2.SettingsBaseFragment;
import app.settings2.TypingNavigationFunction;

import text.StringUtils;

public final class TypingFragment extends SettingsBaseFragment {

  public static final int INITIAL_VALUE = 0;

  /**
   * Null outside the view's lifetime; it is set only when all required rows are found.
   */
  public TypingBinding binding;

  public TypingFragment() {
    super(R.layout.fragment_typing);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the destroyed view hierarchy, because the fragment instance
    // can outlive its view; any use before the next onViewCreated would hit null.
    binding = null;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
    NestedScrollView root = (NestedScrollView) view;
    // Every required child is looked up in order; the first missing one is reported.
    int missingId = R.id.settingsItemsRoot;
    // missingId is updated before each lookup, so when a lookup fails it already holds that view's
    // ID; for example, if sivLayouts is absent, the chain stops with missingId equal to
    // R.id.sivLayouts. Rows that are only checked for presence, such as sivAutoCap, are required
    // but not stored in the binding.
    if (ViewBindings.findChildViewById(view, R.id.settingsItemsRoot) != null) {
      missingId = R.id.sivAutoCap;
      if (ViewBindings.findChildViewById(view, R.id.sivAutoCap) != null) {
        missingId = R.id.sivAutocomplete;
        // Rows kept for the binding are cast to SettingsSwitchItemView, so a view of another type
        // there throws ClassCastException rather than being reported as missing.
        SettingsSwitchItemView autocomplete = (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivAutocomplete);
        if (autocomplete != null) {
          missingId = R.id.sivAutospaceForPunctuation;
          if (ViewBindings.findChildViewById(view, R.id.sivAutospaceForPunctuation) != null) {
            missingId = R.id.sivDoubleSpaceFullStop;
            if (ViewBindings.findChildViewById(view, R.id.sivDoubleSpaceFullStop) != null) {
              missingId = R.id.sivKeyPopUp;
              if (ViewBindings.findChildViewById(view, R.id.sivKeyPopUp) != null) {
                missingId = R.id.sivLayouts;
                SettingsSwitchItemView layouts = (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivLayouts);
                if (layouts != null) {
                  missingId = R.id.sivLongPressDelay;
                  SettingsSwitchItemView longPressDelay =
                      (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivLongPressDelay);
                  if (longPressDelay != null) {
                    missingId = R.id.sivNextWordSuggestions;
                    SettingsSwitchItemView nextWordSuggestions =
                        (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivNextWordSuggestions);
                    if (nextWordSuggestions != null) {
                      missingId = R.id.sivPersonalDictionary;
                      SettingsSwitchItemView personalDictionary =
                          (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivPersonalDictionary);
                      if (personalDictionary != null) {
                        missingId = R.id.sivPressBackspaceToResetWord;
                        if (ViewBindings.findChildViewById(view, R.id.sivPressBackspaceToResetWord) != null) {
                          missingId = R.id.sivSelectSuggestionWithSpaceKey;
                          if (ViewBindings.findChildViewById(view, R.id.sivSelectSuggestionWithSpaceKey) != null) {
                            missingId = R.id.sivSpellCorrection;
                            SettingsSwitchItemView spellCorrection =
                                (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivSpellCorrection);
                            if (spellCorrection != null) {
                              missingId = R.id.svChooserMenu;
                              if (ViewBindings.findChildViewById(view, R.id.svChooserMenu) != null) {
                                // The binding is created before super.onViewCreated, so it is
                                // already set when the base setup runs and when the handlers below
                                // are attached.
                                binding = new TypingBinding(root, autocomplete, layouts, longPressDelay,
                                    nextWordSuggestions, personalDictionary, spellCorrection);
                                super.onViewCreated(view, savedInstanceState);

                                binding.personalDictionary.setOnClickListener(
                                    new PersonalDictionaryClickAction(1, this));
                                binding.layouts.setOnClickListener(new LayoutsNavigationHandler(this));
                                // Subtitles take the language name as a format argument, while the
                                // titles below pass it through StringUtils.toTitleCase first.
                                binding.personalDictionary.setSubTitle(
                                    getString(
                                        R.string.native_personal_dictionary_summary, getString(R.string.language_name)));
                                binding.layouts.setSubTitle(getString(R.string.layouts_summary, getString(R.string.language_name)));
                                binding.spellCorrection.setSubTitle(getString(R.string.spell_correction_summary, getString(R.string.language_name)));
                                binding.autocomplete.setTitle(
                                    getString(
                                        R.string.native_prediction_title,
                                        StringUtils.toTitleCase(getString(R.string.language_name))));
                                // The remote config value is read once, when the view is created,
                                // and it chooses between the two title strings.
                                binding.nextWordSuggestions.setTitle(RemoteConfig.getBoolean("native_next_word_enabled") ? getString(R.string.next_word_suggestions) : getString(R.string.next_word_suggestions_english));
                                binding.autocomplete.setConfirmationDialogMessage(
                                    getString(
                                        R.string.autocomplete_confirmation_dialog_message,
                                        StringUtils.toTitleCase(getString(R.string.language_name))));
                                // Autocomplete confirmation is switched off unless the
                                // offline_t13n feature flag is enabled; when the flag is on, the
                                // row keeps its existing setting.
                                if (!FeatureFlags.isEnabled("offline_t13n")) {
                                  binding.autocomplete.setRequireConfirmationFor(false);
                                }
                                binding.longPressDelay.setOnClickListener(new TypingNavigationFunction(0, this));
                                // Shows the current long-press timeout as a formatted millisecond
                                // value, read once here when the view is created.
                                binding.longPressDelay.setSubTitle(
                                    requireContext()
                                        .getString(
                                            R.string.format_millisecond_value, getSettingsViewModel().getIntSetting("longpress_timeout")));
                                // Observing with the view lifecycle owner removes the observer
                                // when the view is destroyed, so repeated view creation does not
                                // stack observers.
                                getSettingsViewModel()
                                    .changes
                                    .observe(getViewLifecycleOwner(), new ObserverWrapper(new LiveDataCallback(1, this)));
                                // Returning skips the failure below, which is reached only when
                                // some lookup returned null.
                                return;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full resource name for the recorded ID, so the failure message
    // identifies exactly which view is missing.
    Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
}
