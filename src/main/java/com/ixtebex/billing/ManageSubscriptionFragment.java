package com.ixtebex.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.clusterdev.malayalamkeyboard.R;

import app.billing.ui.ActionClickListener2;
import app.home.StickerOrSubscriptionAction;

/**
 * The manage-subscription screen that the subscription screen's manage button opens (the settings
 * graph's manageSubscriptionFragment): the active plan, and its cancel button, which asks to confirm
 * and then sends the cancel request (ActionClickListener2 kind 0), and its plan switch, which buys the
 * plan of the other billing period (StickerOrSubscriptionAction kind 1).
 */
public final class ManageSubscriptionFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manage_subscription, container, false);
        Subscription subscription = ((SubscriptionState) SubscriptionManager.subscriptionStateStore.getValue()).getActiveSubscription();
        SubscriptionPlanSet.SubscriptionPlan plan = subscription != null ? subscription.getPlan() : null;
        // A plan missing from the known plan sets shows its product id.
        ((TextView) root.findViewById(R.id.tvCurrentPlan)).setText(plan != null
                ? getString(R.string.current_plan, plan.getOptionName(), plan.getPriceText())
                : subscription != null ? subscription.getProductId() : null);
        root.findViewById(R.id.btnCancelSubscription).setOnClickListener(new ActionClickListener2(this, 0,
                plan != null ? plan.getOptionName() : subscription != null ? subscription.getProductId() : null));
        View switchPlan = root.findViewById(R.id.btnSwitchPlan);
        switchPlan.setVisibility(plan != null ? View.VISIBLE : View.GONE);
        switchPlan.setOnClickListener(v -> new StickerOrSubscriptionAction(1, this).onClose());
        return root;
    }

    /** The activity the purchase flow is started from. */
    public final FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    /** The lifecycle the purchase's result is delivered in: the screen's view. */
    public final LifecycleOwner getPurchaseContext() {
        return getViewLifecycleOwner();
    }
}
