/*
 * Builds the settings home screen, a scrolling list of rows that each open a settings area when
 * tapped. onViewCreated binds every required view into binding and only then runs setUpViews.
 * setUpViews calls the base onViewCreated, makes the optional rows visible, consumes any start-up
 * navigation request carried on the activity's intent, and gives each row a click listener.
 * onResume repeats the visibility step and decides again whether the premium row shows the writing
 * assistant entry or the premium entry, so changes made elsewhere show up on return. binding is
 * cleared in onDestroyView.
 */
package com.ixtebex.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.ui.SettingsHomeBinding;

import app.home.ClickDispatcher;

import app.billing.ui.ActionClickListener;
import app.billing.ui.ClickActionListener;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.writingassistant.WritingAssistantController;

import java.util.HashSet;

import checks.Preconditions;

import app.keyboard.events.ActionDispatcher;

import uilisteners.DelegatingClickListener;

import qualaria.banner.BannerClickListener;

import app.mediaui.EmojiTabClickListener;
import app.mediaui.GestureTabClickListener;
import app.mediaui.MediaTabClickListener;
import app.mediaui.StickerTabClickListener;

import app.settings2.EmojiSettingsClickListener;
import app.settings2.NavigationHelper;
import app.settings2.PremiumClickListener;
import app.settings2.SettingsBaseFragment;
import app.settings2.SettingsClickListener;
import app.settings2.SettingsViewModel;

import common.LanguageFlavor;

import config.RemoteConfig;

import kotlin.Pair;

public final class SettingsHomeFragment extends SettingsBaseFragment {

  /** No action */
  public static final int ACTION_NONE = 0;

  /**
   * Set in onViewCreated only when all required views are found and cleared in onDestroyView;
   * showSettingsItems and updateWritingAssistantItem both read it, so they depend on the view
   * being present.
   */
  public SettingsHomeBinding binding;

  public SettingsHomeFragment() {
    super(R.layout.settings_home_fragment);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its views, so the binding is dropped along with them.
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both steps run again on every resume, not only at creation, so the rows reflect any state
    // that changed while this screen was hidden.
    showSettingsItems();
    updateWritingAssistantItem();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Bind the views, reporting the first one that is missing
    int missingId = R.id.Accessibility;
    // missingId is moved forward before each lookup, so the failure message names the first view
    // that was not found.
    View accessibility = ViewBindings.findChildViewById(view, R.id.Accessibility);
    if (accessibility != null) {
      missingId = R.id.dividerClearData;
      View dividerClearData = ViewBindings.findChildViewById(view, R.id.dividerClearData);
      if (dividerClearData != null) {
        missingId = R.id.dividerMoreHelp;
        View dividerMoreHelp = ViewBindings.findChildViewById(view, R.id.dividerMoreHelp);
        if (dividerMoreHelp != null) {
          missingId = R.id.dividerMoreSettings;
          View dividerMoreSettings = ViewBindings.findChildViewById(view, R.id.dividerMoreSettings);
          if (dividerMoreSettings != null) {
            missingId = R.id.dividerPremium;
            View dividerPremium = ViewBindings.findChildViewById(view, R.id.dividerPremium);
            if (dividerPremium != null) {
              // The root of the inflated layout is the scroll view itself, so the view passed in
              // is cast to it directly.
              NestedScrollView root = (NestedScrollView) view;
              missingId = R.id.settingsItemsRoot;
              // settingsItemsRoot must exist, but it is not stored in the binding.
              if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.settingsItemsRoot)
                  != null) {
                missingId = R.id.tvAbout;
                TextView tvAbout = (TextView) ViewBindings.findChildViewById(view, R.id.tvAbout);
                if (tvAbout != null) {
                  missingId = R.id.tvAccessibility;
                  TextView tvAccessibility =
                      (TextView) ViewBindings.findChildViewById(view, R.id.tvAccessibility);
                  if (tvAccessibility != null) {
                    missingId = R.id.tvClearData;
                    TextView tvClearData =
                        (TextView) ViewBindings.findChildViewById(view, R.id.tvClearData);
                    if (tvClearData != null) {
                      missingId = R.id.tvEmojisNumbersSymbols;
                      TextView tvEmojisNumbersSymbols =
                          (TextView) ViewBindings.findChildViewById(view, R.id.tvEmojisNumbersSymbols);
                      if (tvEmojisNumbersSymbols != null) {
                        missingId = R.id.tvGestures;
                        TextView tvGestures =
                            (TextView) ViewBindings.findChildViewById(view, R.id.tvGestures);
                        if (tvGestures != null) {
                          missingId = R.id.tvHelp;
                          TextView tvHelp =
                              (TextView) ViewBindings.findChildViewById(view, R.id.tvHelp);
                          if (tvHelp != null) {
                            missingId = R.id.tvKeyboardHeightLayout;
                            TextView tvKeyboardHeightLayout =
                                (TextView)
                                    ViewBindings.findChildViewById(view, R.id.tvKeyboardHeightLayout);
                            if (tvKeyboardHeightLayout != null) {
                              missingId = R.id.tvMoreSettings;
                              TextView tvMoreSettings =
                                  (TextView) ViewBindings.findChildViewById(view, R.id.tvMoreSettings);
                              if (tvMoreSettings != null) {
                                missingId = R.id.tvPremium;
                                TextView tvPremium =
                                    (TextView) ViewBindings.findChildViewById(view, R.id.tvPremium);
                                if (tvPremium != null) {
                                  missingId = R.id.tvThemes;
                                  TextView tvThemes =
                                      (TextView) ViewBindings.findChildViewById(view, R.id.tvThemes);
                                  if (tvThemes != null) {
                                    missingId = R.id.tvTyping;
                                    TextView tvTyping =
                                        (TextView) ViewBindings.findChildViewById(view, R.id.tvTyping);
                                    if (tvTyping != null) {
                                      missingId = R.id.tvVibrationSound;
                                      TextView tvVibrationSound =
                                          (TextView)
                                              ViewBindings.findChildViewById(
                                                  view, R.id.tvVibrationSound);
                                      if (tvVibrationSound != null) {
                                        binding =
                                            new SettingsHomeBinding(
                                                root,
                                                accessibility,
                                                dividerClearData,
                                                dividerMoreHelp,
                                                dividerMoreSettings,
                                                dividerPremium,
                                                tvAbout,
                                                tvAccessibility,
                                                tvClearData,
                                                tvEmojisNumbersSymbols,
                                                tvGestures,
                                                tvHelp,
                                                tvKeyboardHeightLayout,
                                                tvMoreSettings,
                                                tvPremium,
                                                tvThemes,
                                                tvTyping,
                                                tvVibrationSound);
                                        // Setup runs only once the binding is complete; if any
                                        // view is missing, the base onViewCreated is never
                                        // reached.
                                        setUpViews(view, savedInstanceState);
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
          }
        }
      }
    }
    // Reached only when a lookup failed; missingId holds that view's id, which is turned into its
    // resource name for the message.
    Preconditions.fail(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  private void setUpViews(View view, Bundle savedInstanceState) {
    // The base onViewCreated is called here rather than at the start of onViewCreated, so it runs
    // only after the binding exists.
    super.onViewCreated(view, savedInstanceState);

    showSettingsItems();
    Activity activity = getActivity();
    if (activity != null) {
      Intent intent = activity.getIntent();
      if (intent != null) {
        // A missing extra yields -1, which falls to the default branch and does nothing.
        int action = intent.getIntExtra("initial_action", -1);

        // The extra is removed from the activity's intent right after it is read, so any later
        // pass through setUpViews in the same activity reads -1 and does not navigate again.
        intent.removeExtra("initial_action");

        switch (action) {
          case 1:
            // Action 1 opens the subscription screen, with ActionDispatcher(1) passed as the
            // navOptions builder.
            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_settingsFragment_to_subscriptionFragment,
                    null,
                    NavOptionsBuilderKt.navOptions(new ActionDispatcher(1)));
            break;
          // Action 0 still navigates when a destination id is supplied; both extras are read and
          // then removed so that each request is consumed once.
          case ACTION_NONE:
            int dest = intent.getIntExtra("initial_action_nav_dest", -1);
            String action1 = intent.getStringExtra("initial_action_highlight_settings_name");

            intent.removeExtra("initial_action_nav_dest");
            intent.removeExtra("initial_action_highlight_settings_name");

            // With no destination extra (-1) nothing happens; the arguments carry the name under
            // "highlight" only when a highlight name was given, and are null otherwise.
            if (dest != -1) {
              Bundle args =
                  action1 != null
                      ? BundleKt.bundleOf(new Pair<>("highlight", action1))
                      : null;

              NavigationHelper.navigateIfCurrent(
                  NavHostFragment.findNavController(this), R.id.settingsFragment, dest, args);
            }
            break;
          default:
            break;
        }
      }
    }

    SettingsHomeBinding binding = this.binding;

    binding.tvThemes.setOnClickListener(new ClickActionListener(3, this));
    binding.tvClearData.setOnClickListener(new DelegatingClickListener(1, this));
    binding.tvEmojisNumbersSymbols.setOnClickListener(new EmojiSettingsClickListener(this));
    binding.tvKeyboardHeightLayout.setOnClickListener(new MediaTabClickListener(1, this));
    binding.tvVibrationSound.setOnClickListener(new StickerTabClickListener(1, this));
    binding.tvTyping.setOnClickListener(new EmojiTabClickListener(1, this));
    binding.tvGestures.setOnClickListener(new GestureTabClickListener(1, this));

    // Sets the premium row's text, icon and listener together, which is why tvPremium is not wired
    // in the list below.
    updateWritingAssistantItem();
    binding.tvMoreSettings.setOnClickListener(new SettingsClickListener(0, this));
    binding.tvAccessibility.setOnClickListener(new ActionClickListener(3, this));
    binding.tvAbout.setOnClickListener(new BannerClickListener(1, this));
    binding.tvHelp.setOnClickListener(new ClickDispatcher(1, this));
  }

  // Shows the writing assistant entry when it is available, otherwise the premium entry.
  public void updateWritingAssistantItem() {
    HashSet<String> stringSet = WritingAssistantController.stringSet;
    // The writing assistant entry replaces premium only for flavors in TOP_7_LANGUAGES, and then
    // only if remote config enables it or a subscription is active; e.g. a listed flavor with the
    // flag off and no subscription still shows premium.
    boolean isWritingAssistantEnabled =
        LanguageFlavor.TOP_7_LANGUAGES.contains(LanguageFlavor.CURRENT_FLAVOR)
            && (RemoteConfig.getBoolean("writing_assistant_enable")
                || SubscriptionManager.hasActiveSubscription());
    int titleResource =
        isWritingAssistantEnabled
            ? R.string.writing_assistant_title
            : R.string.premium;
    int icon =
        isWritingAssistantEnabled
            ? R.drawable.ic_writing_assistant
            : R.drawable.ic_premium;
    // Title, icon and listener all follow the same flag, so the row's look and its click handling
    // always match; the icon is placed on the start side, which is left or right depending on
    // layout direction.
    binding.tvPremium.setText(titleResource);
    Drawable drawable = AppCompatResources.getDrawable(requireContext(), icon);
    binding.tvPremium.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

    binding.tvPremium.setOnClickListener(new PremiumClickListener(isWritingAssistantEnabled, this));
  }

  /** Makes the optional settings items visible. */
  public void showSettingsItems() {
    SettingsViewModel controller = getSettingsViewModel();
    final String accessibilityKey = getString(R.string.preference_group_key_plugins);
    accessibilityKey.equals(controller.application.getString(R.string.preference_group_key_plugins));
    // On every call the four more-settings and premium views are made visible without any
    // condition, each row together with its divider.
    binding.tvMoreSettings.setVisibility(View.VISIBLE);
    binding.dividerMoreSettings.setVisibility(View.VISIBLE);
    binding.tvPremium.setVisibility(View.VISIBLE);
    binding.dividerPremium.setVisibility(View.VISIBLE);
  }
}
