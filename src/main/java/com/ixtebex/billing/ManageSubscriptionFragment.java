package com.ixtebex.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.clusterdev.malayalamkeyboard.R;

import app.billing.ui.ActionClickListener2;

/**
 * The manage-subscription screen that the subscription screen's manage button opens (the settings
 * graph's manageSubscriptionFragment): the active plan, and its cancel button, which asks to confirm
 * and then sends the cancel request (ActionClickListener2 kind 0).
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
        return root;
    }
}
