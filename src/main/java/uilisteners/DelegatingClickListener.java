/*
 * One click listener class that serves three screens: kind picks the action, and target is cast to
 * the type that action needs. Kind 0 calls the CloseListener. Kind 1 logs the clear-data click and
 * navigates from the settings fragment to the clear-data screen with is_from_settings set to true.
 * Any other kind refreshes the top section view's controller.
 */
package uilisteners;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvents;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import common.CloseListener;

import app.settings2.NavigationHelper;

import com.ixtebex.topview.KeyboardTopSectionView;

import tracking.StandardEvent;

import kotlin.Pair;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target must match as onClick expects. A mismatch surfaces only at click time, as a
     * ClassCastException.
     */
    public DelegatingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private static void closeTooltip(CloseListener closeListener, View view) {
        closeListener.onClose();
    }

    private static void openClearData(SettingsHomeFragment fragment, View view) {
        AnalyticsEvents.logEvent(StandardEvent.SETTINGS_CLEAR_DATA_CLICKED);
        NavController navController = NavHostFragment.findNavController(fragment);
        // Tells the clear-data screen it was opened from settings.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("is_from_settings", Boolean.TRUE));
        NavigationHelper.navigateIfCurrent(navController, R.id.settingsFragment, R.id.action_settingsFragment_to_clearDataFragment, bundle);
    }

    private static void refreshHost(KeyboardTopSectionView host, View view) {
        host.controller.refresh();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: closeTooltip((CloseListener) this.target, view); break;
            case 1: openClearData((SettingsHomeFragment) this.target, view); break;
            // Any kind other than 0 or 1, negatives included, lands here.
            default: refreshHost((KeyboardTopSectionView) this.target, view);
        }
    }
}
