/*
 * Acts as a close callback and an inflate callback on a target whose type depends on the callback
 * and on kind. onClose resets the home screen's setting item or starts a purchase of the active
 * subscription's counterpart plan. onInflated connects an inflated StickersScreen to the page
 * controller's sticker view model: it stores the model and listener on the screen, binds it,
 * builds separate adapters for the category and search result pagers, then sets up the search bar,
 * category tabs and click handlers. The screen fields must be stored before the adapters are
 * built, since each adapter reads them back.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.SearchBinding;
import databinding.StickersScreenBinding;

import app.mediasearch.MediaPageListener;
import app.mediaui.EmojiTabClickListener;
import app.mediaui.MediaTabClickListener;
import app.mediaui.StickerScreenClickListener;
import app.mediaui.StickerTabClickListener;

import app.settings2.SettingItem;
import app.settings2.SettingsClickListener;

import app.listeners.StickerActionClickListener;

import vellabex.viewholders.StickerMenuClickListener;

import sticker.AddStickerClickListener;
import com.example.android.softkeyboard.stickers.common.StickerCategoryPagerAdapter;

import app.billing.ui.SubscriptionUpdateCallback;

import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.common.ui.SmoothScrollByOffsetLinearLayoutManager;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.stickers.common.StickerMenuController;
import com.example.android.softkeyboard.stickers.common.StickersScreen;
import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import checks.ErrorLogger;

import media.MediaPageController;

import common.CloseListener;
import views.InflateListener;
import utils.ViewUtils;

/**
 * Close action chosen by {@code kind} (resetting the current setting item or
 * switching the subscription plan), and the set-up of an inflated stickers screen.
 */
public final class StickerOrSubscriptionAction implements CloseListener, InflateListener {
    /**
     * onClose kind 0 resets the current setting item of a HomeActivity. Any other kind switches
     * the subscription plan of a ManageSubscriptionFragment. onInflated ignores kind and expects a
     * MediaPageController target (the media page).
     */
    public final int kind;
    public final Object target;

    public StickerOrSubscriptionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClose() {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity)this.target;
                int companionState = HomeActivity.companionState;
                SettingItem settingItem = activity.getSettingItem();
                // Without a setting item there is nothing to reset.
                if (settingItem != null) {
                    settingItem.reset();
                }

                break;
            }

            default: {
                ManageSubscriptionFragment fragment = (ManageSubscriptionFragment)this.target;
                SubscriptionManager manager = SubscriptionManager.INSTANCE;
                manager.getClass();
                // The subscription state is read from the manager's state store; with no active
                // subscription, or one without a plan, closing does nothing.
                Subscription subscription = ((SubscriptionState) SubscriptionManager.subscriptionStateStore.getValue()).getActiveSubscription();
                if (subscription != null) {
                    SubscriptionPlanSet.SubscriptionPlan plan = subscription.getPlan();
                    if (plan != null) {
                        boolean isMonthly = plan._isMonthly;
                        SubscriptionPlanSet planSet = plan._planSet;
                        SubscriptionPlanSet.SubscriptionPlan otherPlan;
                        // The target is the other billing period from the same plan set: a monthly
                        // plan leads to the yearly one, a yearly plan to the monthly one.
                        if (isMonthly) {
                            // A plan without a plan set ends in an exception here, so no purchase
                            // is started.
                            if (planSet == null) {
                                ErrorLogger.throwUninitialized("_planSet");
                                throw null;
                            }
                            otherPlan = planSet.getYearlyPlan();
                        } else {
                            if (planSet == null) {
                                ErrorLogger.throwUninitialized("_planSet");
                                throw null;
                            }
                            otherPlan = planSet.getMonthlyPlan();
                        }
                        FragmentActivity activity = fragment.requireHostActivity();
                        String productId = subscription.getProductId();
                        // The purchase runs from the fragment's host activity with the counterpart
                        // plan and the fragment's purchase context, passes the current product id,
                        // and is given a SubscriptionUpdateCallback built from the new plan and
                        // the fragment.
                        SubscriptionManager.purchase(activity, otherPlan, fragment.getPurchaseContext(), new SubscriptionUpdateCallback(otherPlan, fragment), productId);
                    }
                }
            }
        }
    }

    @Override
    public void onInflated(View view) {
        // The target must be a MediaPageController and the inflated view a StickersScreen, or the
        // casts fail.
        MediaPageController pageListener = (MediaPageController)this.target;
        StickersScreen stickersScreen = (StickersScreen)view;
        StickerMenuController vm = pageListener.stickerViewModel;
        ViewPager.OnPageChangeListener pageCallback = stickersScreen.pageChangeListener;
        StickersScreenBinding binding = stickersScreen.binding;
        // getClass throws NullPointerException for a missing sticker view model before anything is
        // stored on the screen.
        vm.getClass();
        stickersScreen.vm = vm;
        stickersScreen.mMediaPageListener = pageListener;
        // The screen's categories and search come from the view model's screen model, bound
        // before the screen is attached.
        stickersScreen.bind(vm.screenViewModel, pageListener);
        Context context = stickersScreen.getContext();
        context.getClass();
        // Each adapter reads the view model and page listener back from the screen fields, and an
        // exception is thrown if either is null.
        StickerMenuController screenVm = stickersScreen.vm;
        if (screenVm == null) {
            ErrorLogger.throwUninitialized("stickerScreenViewModel");
            throw null;
        }

        MediaPageListener mediaPageCallbacks = stickersScreen.mMediaPageListener;
        if (mediaPageCallbacks == null) {
            ErrorLogger.throwUninitialized("mMediaPageListener");
            throw null;
        }
        // The category pager and the search result pager each get their own
        // StickerCategoryPagerAdapter built from the same context, view model and listener, so the
        // two pagers never share one adapter instance.
        stickersScreen.stickerCategoryPagerAdapter = new StickerCategoryPagerAdapter(context, screenVm, mediaPageCallbacks);
        context = stickersScreen.getContext();
        context.getClass();
        screenVm = stickersScreen.vm;
        if (screenVm == null) {
            ErrorLogger.throwUninitialized("stickerScreenViewModel");
            throw null;
        }

        mediaPageCallbacks = stickersScreen.mMediaPageListener;
        if (mediaPageCallbacks == null) {
            ErrorLogger.throwUninitialized("mMediaPageListener");
            throw null;
        }
        stickersScreen.searchResultCategoryPagerAdapter = new StickerCategoryPagerAdapter(context, screenVm, mediaPageCallbacks);
        CustomStickerTypeChooserView stickerTypeChooserView = binding.typeChooser;
        SearchBinding searchBinding = binding.searchBar;
        stickerTypeChooserView.setVm(vm);
        // The search bar starts collapsed: the button is visible (0 is View.VISIBLE) and the field
        // is gone (8 is View.GONE).
        searchBinding.searchButton.setVisibility(0);
        searchBinding.searchField.setVisibility(8);
        ViewUtils.setOnClick(searchBinding.clearIcon, new MediaTabClickListener(2, stickersScreen));
        ViewUtils.setOnClick(searchBinding.root, new StickerTabClickListener(2, stickersScreen));
        ViewUtils.setOnClick(binding.emojiTab, new EmojiTabClickListener(2, vm));
        ViewPager pager = binding.categoryPager;
        // pageCallback is taken out of the pager's listeners first, so the call below starts from a
        // list without it.
        pager.removeOnPageChangeListener(pageCallback);

        // Adding back after the removal leaves pageCallback registered once, even if this runs
        // again for the same screen.
        pager.addOnPageChangeListener(pageCallback);
        StickerCategoryPagerAdapter adapter = stickersScreen.stickerCategoryPagerAdapter;
        if (adapter == null) {
            ErrorLogger.throwUninitialized("stickerCategoryPagerAdapter");
            throw null;
        }

        pager.setAdapter(adapter);
        ViewPager searchResultsPager = binding.searchResultPager;
        adapter = stickersScreen.searchResultCategoryPagerAdapter;
        if (adapter == null) {
            ErrorLogger.throwUninitialized("searchResultCategoryPagerAdapter");
            throw null;
        }
        searchResultsPager.setAdapter(adapter);
        RecyclerView recyclerView = binding.categoryTabs;
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when adapter contents
        // change, and removing the item animator keeps tab updates unanimated.
        recyclerView.setHasFixedSize(true);
        Context contextHelper = recyclerView.getContext();
        contextHelper.getClass();
        int dpToPixels = com.google.firebase.perf.util.m_2.a(contextHelper, 40);
        // Objects.requireNonNull throws if the recycler has no context; the second argument is the
        // value derived from the context and 40 just above.
        SmoothScrollByOffsetLinearLayoutManager linearLayoutManager = new SmoothScrollByOffsetLinearLayoutManager(Objects.requireNonNull(recyclerView.getContext()), dpToPixels);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(stickersScreen.categoriesAdapter);
        ViewUtils.setOnClick(binding.backButton, new StickerScreenClickListener(2, stickersScreen));
        binding.settingsButton.setOnClickListener(new SettingsClickListener(1, stickersScreen));
        ViewUtils.setOnClick(binding.menuButton, new StickerMenuClickListener(vm, 1, stickersScreen));
        ViewUtils.setOnClick(binding.actionButton, new StickerActionClickListener(1, stickersScreen));
        ViewUtils.setOnClick(binding.addStickerButton, new AddStickerClickListener(vm));
    }
}
