/*
 * Implements a one-argument function whose kind fixes the argument and target types: kind 0 takes
 * a MenuItem and acts for a HomeActivity, any other kind takes an input layout item and updates an
 * InputLayoutSelectorFragment, so each caller must pair kind with matching types.
 */
package app.home;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import databinding.InputLayoutSelectorBinding;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.about.AboutUs;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import app.home2.HomePageViewModel;
import app.home2.InputLayoutSelectorFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function with two behaviours chosen by {@code kind}: handling a home menu item,
 * or showing the hint of the chosen input layout.
 */
public final class MenuItemClickHandler implements Function1 {
    public final int kind;
    public final Object target;

    public MenuItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch(this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity)this.target;
                MenuItem menuItem = (MenuItem)p;
                int companionState = HomeActivity.companionState;
                // The id is compared against the menu ids in turn; the about page, tile tester,
                // user dictionary viewer and premium screen each start their own activity, and an
                // id matching none of these four starts nothing.
                int itemId = menuItem.getItemId();
                if(itemId == R.id.about_us) {
                    AnalyticsEvents.logEvent(AnalyticsEvent.ABOUT_US_OPENED);
                    activity.startActivity(new Intent(activity, AboutUs.class));
                    // overridePendingTransition follows startActivity so the slide animation
                    // applies to that launch; the tester and viewer branches keep the default
                    // transition.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else if(itemId == R.id.tiles_tester) {
                    activity.startActivity(new Intent(activity, TilesTestingActivity.class));
                }
                else if(itemId == R.id.user_dict_viewer) {
                    activity.startActivity(new Intent(activity, UserDictViewerActivity.class));
                }
                else if(itemId != R.id.network_inspector && itemId == R.id.remove_ads) {
                    AnalyticsEvents.logEvent(AnalyticsEvent.PREMIUM_REMOVE_ADS_CLICKED);
                    activity.startActivity(new Intent(activity, PremiumfeaturesActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                // Every menu item, handled or not, yields true.
                return true;
            }
            default: {
                InputLayoutSelectorFragment inputLayoutSelectorFragment = (InputLayoutSelectorFragment)this.target;
                HomePageViewModel.InputLayoutItem inputLayoutItem = (HomePageViewModel.InputLayoutItem)p;
                InputLayoutSelectorBinding binding = inputLayoutSelectorFragment.binding;
                // getClass throws NullPointerException if the fragment's binding is null, so the
                // hint is never set through a missing binding.
                binding.getClass();
                TextView textView = binding.etTryInputLayout;
                // A null item leaves the current hint in place; otherwise the item supplies its
                // hint using the fragment's context.
                if(inputLayoutItem != null) {
                    textView.setHint(inputLayoutItem.getHint(inputLayoutSelectorFragment.requireContext()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
