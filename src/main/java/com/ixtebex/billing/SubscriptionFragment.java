/*
 * Shows the premium subscription screen and keeps it in step with the current subscription.
 * onCreateView looks up every required view by ID and packs them into the SubscriptionBinding
 * stored in binding, which the other methods read and onDestroyView clears. onViewCreated first
 * paints the free-trial state, then starts a collector on the subscription state flow and wires
 * the manage and subscribe buttons. onResume asks SubscriptionManager to restore purchases.
 * updateSubscriptionUi picks a free, expiring or active state and passes a plan to
 * showPlanDetails, which fills the billing note, plan selectors and subscribe button and uses
 * highlightPlanSelector to mark the chosen plan.
 */
package com.ixtebex.billing;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.ButtonPairBinding;
import app.ui.LabelViewBinding;
import bindings.PlanSelectorBinding;
import bindings.SubscriptionBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.k3_2;

import config.RemoteConfig;

import coroutines.CoroutineLauncher;

import errors.BindingErrors;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import observers.SubscriptionStateCollector;

import app.billing.ui.ClickDispatcher;
import app.billing.ui.FragmentStateUpdater;
import app.billing.ui.MonthlyPlanClickListener;
import app.billing.ui.PurchaseClickListener;
import app.billing.ui.PurchaseSource;
import app.billing.ui.TermsOfServiceSpan;
import app.billing.ui.YearlyPlanClickListener;

import androidx.appcompat.content.res.AppCompatResources;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import time.TimeSpan;
import time.TimeSpanUnit;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionFragment extends Fragment {

    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView; the methods
     * below dereference it without checks, so they must run only while the view exists.
     */
    public SubscriptionBinding binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_subscription, container, /* attachToRoot= */ false);
        // i always holds the ID of the root-level view currently being looked up, so when a lookup
        // returns null the error path at the end can name the missing view; each nested if
        // continues only when its view was found.
        int i = R.id.bottomGradient;
        View bottomGradient = ViewBindings.findChildViewById(root, R.id.bottomGradient);
        if (bottomGradient != null) {
            i = R.id.bottomLayoutTop;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, R.id.bottomLayoutTop);
            if (barrier != null) {
                i = R.id.bottomSpace;
                Space space = (Space) ViewBindings.findChildViewById(root, R.id.bottomSpace);
                if (space != null) {
                    i = R.id.cardWhatsIncluded;
                    LinearLayout cardWhatsIncluded = (LinearLayout) ViewBindings.findChildViewById(root, R.id.cardWhatsIncluded);
                    if (cardWhatsIncluded != null) {
                        i = R.id.halfHeightGuideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.halfHeightGuideline);
                        if (guideline != null) {
                            i = R.id.labelWhatsIncluded;
                            TextView labelWhatsIncluded = (TextView) ViewBindings.findChildViewById(root, R.id.labelWhatsIncluded);
                            if (labelWhatsIncluded != null) {
                                i = R.id.manageSubscribeLayout;
                                View manageSubscribeLayout = ViewBindings.findChildViewById(root, R.id.manageSubscribeLayout);
                                if (manageSubscribeLayout != null) {
                                    // The whole manageSubscribeLayout view is cast to a Button and
                                    // put in both slots of the pair, so firstButton and
                                    // secondButton are one view: hiding firstButton in
                                    // updateSubscriptionUi also hides the button whose click
                                    // onViewCreated wires through secondButton.
                                    Button manageButton = (Button) manageSubscribeLayout;
                                    ButtonPairBinding manageSubscribe = new ButtonPairBinding(manageButton, manageButton);
                                    i = R.id.noteBilling;
                                    TextView noteBilling = (TextView) ViewBindings.findChildViewById(root, R.id.noteBilling);
                                    // The label lets a missing root-level view found deep inside
                                    // the plan branch jump past the plan error path straight to
                                    // the root error path, with i already naming that view.
                                    missingView:
                                    if (noteBilling != null) {
                                        i = R.id.planSubscribeLayout;
                                        View planSubscribeLayout = ViewBindings.findChildViewById(root, R.id.planSubscribeLayout);
                                        if (planSubscribeLayout != null) {
                                            // Views inside the plan selector layout
                                            int planId = R.id.btnMonthly;
                                            // planId plays the role of i for children of
                                            // planSubscribeLayout; these lookups search that
                                            // layout rather than root, and a missing child's name
                                            // is resolved from its resources.
                                            View btnMonthly = ViewBindings.findChildViewById(planSubscribeLayout, R.id.btnMonthly);
                                            if (btnMonthly != null) {
                                                LabelViewBinding monthlyPlan = LabelViewBinding.bind(btnMonthly);
                                                planId = R.id.btnSubscribe;
                                                Button btnSubscribe = (Button) ViewBindings.findChildViewById(planSubscribeLayout, R.id.btnSubscribe);
                                                if (btnSubscribe != null) {
                                                    planId = R.id.btnYearly;
                                                    View btnYearly = ViewBindings.findChildViewById(planSubscribeLayout, R.id.btnYearly);
                                                    if (btnYearly != null) {
                                                        LabelViewBinding yearlyPlan = LabelViewBinding.bind(btnYearly);
                                                        planId = R.id.guidelineYearlyPlanStart;
                                                        Guideline guidelineYearlyPlanStart = (Guideline) ViewBindings.findChildViewById(planSubscribeLayout, R.id.guidelineYearlyPlanStart);
                                                        if (guidelineYearlyPlanStart != null) {
                                                            planId = R.id.guidelineYearlyPlanTop;
                                                            Space guidelineYearlyPlanTop = (Space) ViewBindings.findChildViewById(planSubscribeLayout, R.id.guidelineYearlyPlanTop);
                                                            if (guidelineYearlyPlanTop != null) {
                                                                planId = R.id.planSelector;
                                                                LinearLayout planSelector = (LinearLayout) ViewBindings.findChildViewById(planSubscribeLayout, R.id.planSelector);
                                                                if (planSelector != null) {
                                                                    planId = R.id.tvSavings;
                                                                    TextView tvSavings = (TextView) ViewBindings.findChildViewById(planSubscribeLayout, R.id.tvSavings);
                                                                    if (tvSavings != null) {
                                                                        // All seven child lookups succeeded, but only the
                                                                        // two bound labels, the subscribe button and the
                                                                        // savings text are kept; the guidelines and
                                                                        // planSelector are required to exist but not stored.
                                                                        // planSubscribeLayout must be a ConstraintLayout or
                                                                        // this cast throws ClassCastException.
                                                                        PlanSelectorBinding planSubscribe = new PlanSelectorBinding((ConstraintLayout) planSubscribeLayout, monthlyPlan, btnSubscribe, yearlyPlan, tvSavings);
                                                                        // From here i tracks root-level views again, so a
                                                                        // missing one leaves through the label instead of
                                                                        // reaching the plan error path.
                                                                        i = R.id.subtitleWritingAssistant;
                                                                        TextView subtitleWritingAssistant = (TextView) ViewBindings.findChildViewById(root, R.id.subtitleWritingAssistant);
                                                                        if (subtitleWritingAssistant != null) {
                                                                            i = R.id.titleWritingAssistant;
                                                                            TextView titleWritingAssistant = (TextView) ViewBindings.findChildViewById(root, R.id.titleWritingAssistant);
                                                                            if (titleWritingAssistant != null) {
                                                                                i = R.id.tvSubscriptionActivated;
                                                                                TextView tvSubscriptionActivated = (TextView) ViewBindings.findChildViewById(root, R.id.tvSubscriptionActivated);
                                                                                if (tvSubscriptionActivated != null) {
                                                                                    i = R.id.tvSubscriptionFree;
                                                                                    TextView tvSubscriptionFree = (TextView) ViewBindings.findChildViewById(root, R.id.tvSubscriptionFree);
                                                                                    if (tvSubscriptionFree != null) {
                                                                                        ConstraintLayout mRoot = (ConstraintLayout) root;
                                                                                        // The barrier, space, cardWhatsIncluded, half-height
                                                                                        // guideline and titleWritingAssistant must exist but
                                                                                        // are not kept in the binding.
                                                                                        binding = new SubscriptionBinding(mRoot, bottomGradient, labelWhatsIncluded, manageSubscribe, noteBilling, planSubscribe, subtitleWritingAssistant, tvSubscriptionActivated, tvSubscriptionFree);
                                                                                        return mRoot;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // A view of the fragment layout itself is missing
                                                                        break missingView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only from a failed child lookup inside
                                            // planSubscribeLayout; for example, if only the
                                            // savings text is absent, planId is R.id.tvSavings and
                                            // its resource name goes into the message.
                                            String planResourceName = planSubscribeLayout.getResources().getResourceName(planId);
                                            BindingErrors.fail("Missing required view with ID: ".concat(planResourceName));
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a root-level view is missing, with i naming it. BindingErrors.fail comes first,
        // and only then does the method return null.
        String resourceName = root.getResources().getResourceName(i);
        BindingErrors.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Needs the binding set by onCreateView, since the default render and the click wiring both
     * read it. The default passes 20 tries left, so the screen reads "Free trial ends after 20
     * tries" until the collector, running in the fragment's lifecycleScope, delivers a real state.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set default UI data before the subscription state collector.
        updateSubscriptionUi(null, 20);

        // Observe subscription changes and update the ui accordingly
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                new SubscriptionStateCollector(
                        this,
                        SubscriptionManager.subscriptionStateFlow,
                        new FragmentStateUpdater(this),
                        null),
                3);

        // These two buttons are wired once per view, whereas the monthly and yearly selectors get
        // new listeners on every showPlanDetails call because those listeners hold the current
        // plan set.
        ViewUtils.setOnClick(binding.manageSubscribe.secondButton, new ClickDispatcher(0, this));
        ViewUtils.setOnClick(binding.planSubscribe.subscribeButton, new PurchaseClickListener(0, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, any UI update reaching the methods below would hit a null binding.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, with PREMIUM_PAGE as the source.
        SubscriptionManager.restorePurchases(PurchaseSource.PREMIUM_PAGE);
    }

    /**
     * A null subscription means the free trial, shown with trialPromptsLeft; a subscription whose
     * isExpiring() is true shows a countdown plus the plan selector; any other subscription shows
     * "Subscription active" with the manage button. Each branch sets the visibility of every view
     * it toggles, so repeated calls with changing states leave no stale views.
     */
    public final void updateSubscriptionUi(
            Subscription subscription, int trialPromptsLeft) {
        boolean isSubscribed = subscription != null;
        boolean isSubscriptionExpiring = subscription != null && subscription.isExpiring();
        if (isSubscribed) {
            Drawable tick;
            String activationStatusMessage;
            binding.tvSubscriptionActivated.setVisibility(View.VISIBLE);
            binding.tvSubscriptionFree.setVisibility(View.GONE);
            if (isSubscriptionExpiring) {
                // Removes a tick left over from an earlier active render.
                binding.tvSubscriptionActivated.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                Long expiryTime = subscription.getNextBillingDate();
                // Kept when there is no billing date, or when the time left is negative or
                // infinite.
                activationStatusMessage = "Subscription ending soon";
                if (expiryTime != null) {
                    Instant expiry = Instant.Companion.fromEpochMilliseconds(expiryTime);
                    Instant now = Clock.System.INSTANCE.now();
                    // Time left sums the whole-second difference and the nanosecond-of-second
                    // difference, each given with its unit; the nanosecond part can be negative,
                    // e.g. expiry at 10.2 s and now at 9.7 s gives 1 s plus -0.5 s.
                    long timeLeft = TimeSpan.plus(
                            k3_2.i(expiry.getEpochSeconds() - now.getEpochSeconds(), TimeSpanUnit.SECONDS),
                            k3_2.h(expiry.getNanosecondsOfSecond() - now.getNanosecondsOfSecond(), TimeSpanUnit.NANOSECONDS));
                    // A past or infinite expiry keeps the generic message
                    if (timeLeft >= 0L && !TimeSpan.isInfinite(timeLeft)) {
                        // Over 30 days counts 30-day months rounded down: 75 days gives 75 / 30 =
                        // 2.5, floored to 2, so "Subscription ends in 2 months"; 31 days gives 1
                        // and "ends in 1 month".
                        if (TimeSpan.toLong(timeLeft, TimeSpanUnit.DAYS) > 30L) {
                            int monthsLeft = (int) (float) Math.floor(TimeSpan.toLong(timeLeft, TimeSpanUnit.DAYS) / 30.0F);
                            activationStatusMessage = "Subscription ends in " + monthsLeft + " month" + (monthsLeft > 1 ? "s" : "");
                        } else {
                            // Exactly 30 days lands here as "ends in 30 days"; a count of 1 gives
                            // the singular text, and a count of 0 gives "Subscription ends today".
                            activationStatusMessage =
                                    TimeSpan.toLong(timeLeft, TimeSpanUnit.DAYS) > 1L
                                            ? "Subscription ends in " + (int) TimeSpan.toLong(timeLeft, TimeSpanUnit.DAYS) + " days"
                                            : TimeSpan.toLong(timeLeft, TimeSpanUnit.DAYS) == 1L
                                                    ? "Subscription ends in 1 day"
                                                    : "Subscription ends today";
                        }
                    }
                }
                binding.tvSubscriptionActivated.setText(activationStatusMessage);
                binding.subtitleWritingAssistant.setVisibility(View.GONE);
                binding.labelWhatsIncluded.setText(R.string.writing_assistant_features_unactivated);
                binding.planSubscribe.root.setVisibility(View.VISIBLE);
                binding.manageSubscribe.firstButton.setVisibility(View.GONE);

                // The expiring state shows the plan from the remote plan set, not the
                // subscription's own plan object: the monthly entry when the current plan is
                // unknown or monthly, the yearly entry otherwise.
                SubscriptionPlanSet.SubscriptionPlan currentPlan = subscription.getPlan();
                // Plan sets are parsed from the subscription_plan_sets remote config string,
                // falling back to the static SubscriptionPlanRepository.planSets when parsing
                // yields null; the set named by current_subscription_plan_set is then picked. A
                // name with no match gives null, and showPlanDetails then leaves the previous plan
                // text in place.
                Map<String, SubscriptionPlanSet> planSets =
                        SubscriptionPlanRepository.planSetsLazy.parse(RemoteConfig.getString("subscription_plan_sets"));
                SubscriptionPlanSet planSet =
                        (planSets == null ? SubscriptionPlanRepository.planSets : planSets)
                                .get(RemoteConfig.getString("current_subscription_plan_set"));
                if (currentPlan == null || currentPlan._isMonthly) {

                    showPlanDetails(
                            planSet == null ? null : planSet.getMonthlyPlan());
                } else {
                    showPlanDetails(
                            planSet == null ? null : planSet.getYearlyPlan());
                }
            } else {
                // For an active subscription the tick is added back, the plan selector is hidden
                // and the manage button shown; showPlanDetails gets the subscription's own plan
                // and does nothing if it is null.
                tick = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tick_mark);
                binding.tvSubscriptionActivated.setCompoundDrawablesRelativeWithIntrinsicBounds(tick, null, null, null);
                binding.tvSubscriptionActivated.setText("Subscription active");
                binding.subtitleWritingAssistant.setVisibility(View.GONE);
                binding.labelWhatsIncluded.setText(R.string.writing_assistant_features_activated);
                binding.planSubscribe.root.setVisibility(View.GONE);
                binding.manageSubscribe.firstButton.setVisibility(View.VISIBLE);
                showPlanDetails(subscription.getPlan());
            }

        } else {
            binding.tvSubscriptionActivated.setVisibility(View.GONE);
            binding.tvSubscriptionFree.setVisibility(View.VISIBLE);
            // With 20 tries left this reads "Free trial ends after 20 tries"; zero or a negative
            // count reads "Free trial ended".
            binding.tvSubscriptionFree.setText(
                    "Free trial "
                            + (trialPromptsLeft > 0
                            ? "ends after " + trialPromptsLeft + " tries"
                            : "ended"));
            binding.subtitleWritingAssistant.setText(R.string.writing_assistant_subtitle_unactivated);
            binding.subtitleWritingAssistant.setVisibility(View.VISIBLE);
            binding.labelWhatsIncluded.setText(R.string.writing_assistant_features_unactivated);
            binding.planSubscribe.root.setVisibility(View.VISIBLE);
            binding.manageSubscribe.firstButton.setVisibility(View.GONE);
            // The free state always previews the monthly plan of the current set, found the same
            // way as in the expiring branch.
            Map<String, SubscriptionPlanSet> planSets =
                    SubscriptionPlanRepository.planSetsLazy.parse(RemoteConfig.getString("subscription_plan_sets"));
            SubscriptionPlanSet planSet =
                    (planSets == null ? SubscriptionPlanRepository.planSets : planSets)
                            .get(RemoteConfig.getString("current_subscription_plan_set"));
            showPlanDetails(
                    planSet == null ? null : planSet.getMonthlyPlan());

        }
    }

    /**
     * Update the subscription plan details: plan name and price.
     *
     * @param plan the selected plan to update.
     */
    public final void showPlanDetails(SubscriptionPlanSet.SubscriptionPlan plan) {
        // A null plan leaves every view as it was.
        if (plan == null) return;
        // _planSet is set for non-null plans
        SubscriptionPlanSet planSet = plan._planSet;
        boolean isMonthlyPlan = plan._isMonthly;
        String planDuration = isMonthlyPlan ? "monthly" : "yearly";

        // add terms of service with annotated span in related text
        String tosString = "Terms of Service";
        // For a monthly plan priced X the note reads "Billed monthly at X. Cancel any time."
        // followed by a new line and "By subscribing, you agree to our Terms of Service".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("Billed ").append(planDuration).append(" at ").append(plan.getPriceText())
                .append(". Cancel any time.\n");

        spannableStringBuilder.append("By subscribing, you agree to our ");
        // start and end are taken just before and after appending the link text, so the span
        // covers exactly "Terms of Service"; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge out of it.
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(tosString);
        int end = spannableStringBuilder.length();
        // The span reaches the fragment only through a WeakReference, so the TextView's text alone
        // does not keep the fragment reachable.
        TermsOfServiceSpan tosSpan = new TermsOfServiceSpan(new WeakReference<>(this));
        spannableStringBuilder.setSpan(tosSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets a TextView deliver taps to clickable spans in its text.
        binding.noteBilling.setText(new SpannedString(spannableStringBuilder));
        binding.noteBilling.setMovementMethod(LinkMovementMethod.getInstance());

        // highlightPlanSelector marks its first argument as selected, so for a yearly plan the
        // yearly binding goes first despite the parameter names.
        if (isMonthlyPlan) {
            highlightPlanSelector(binding.planSubscribe.monthlyPlan, binding.planSubscribe.yearlyPlan);
        } else {
            highlightPlanSelector(binding.planSubscribe.yearlyPlan, binding.planSubscribe.monthlyPlan);
        }

        // Update plan name
        binding.planSubscribe.monthlyPlan.labelView.setText(planSet.getMonthlyPlan().getOptionName());
        binding.planSubscribe.yearlyPlan.labelView.setText(planSet.getYearlyPlan().getOptionName());

        // Update price text per month in the plan selectors
        binding.planSubscribe.monthlyPlan.subtitleView.setText(planSet.getMonthlyPlan().getPriceTextStrictlyMonthly());
        // Like the names above, both per-month prices come from the set, whichever plan is
        // selected.
        binding.planSubscribe.yearlyPlan.subtitleView.setText(planSet.getYearlyPlan().getPriceTextStrictlyMonthly());

        // Savings come only from the yearly plan; INVISIBLE hides the badge but keeps its space,
        // so the selector layout does not shift.
        binding.planSubscribe.savingsView.setVisibility(planSet.getYearlyPlan().getSavings() == null ? View.INVISIBLE : View.VISIBLE);
        binding.planSubscribe.savingsView.setText("Save " + planSet.getYearlyPlan().getSavings());

        // Update CTA text in the subscribe button text
        binding.planSubscribe.subscribeButton.setText("Subscribe for " + plan.getPriceText());

        // click listeners for plan selectors
        ViewUtils.setOnTap(binding.planSubscribe.monthlyPlan.root, new MonthlyPlanClickListener(this, planSet));
        // A fresh listener holding the current planSet is set on each call, so taps refer to the
        // set shown last.
        ViewUtils.setOnTap(binding.planSubscribe.yearlyPlan.root, new YearlyPlanClickListener(this, planSet));
    }

    /**
     * Styles the first binding as selected (green label, selected background, selected state) and
     * the second as unselected (black label, background resource 0, which clears the background,
     * not selected); callers pass the yearly binding first to select yearly.
     */
    public final void highlightPlanSelector(LabelViewBinding monthlyPlan,
                                            LabelViewBinding yearlyPlan) {
        monthlyPlan.labelView.setTextColor(
                requireContext().getColor(R.color.easy_config_v6_green_primary));
        yearlyPlan.labelView.setTextColor(Color.BLACK);

        monthlyPlan.root.setBackgroundResource(R.drawable.writing_assistant_plan_selector_selected_background);
        yearlyPlan.root.setBackgroundResource(0);

        monthlyPlan.root.setSelected(true);
        yearlyPlan.root.setSelected(false);
    }
}
