/*
 * Keeps one target and serves as three unrelated callbacks, each casting target to the type it
 * needs, so the constructor used must match the callback invoked. As a listener-set event it
 * passes an i5.w_2 player to s5.b.j. As an inflate listener it wires a new EmojiScreen to its
 * EmojiPanel: category row, emoji grid, scroll and span logic, buttons and the font download view.
 * As a close listener it runs launch and analytics work for a ServiceHolder and routes to phone
 * login. It then shows the customize step when the keyboard is already active, or else builds an
 * onboarding screen chosen by language and remote config.
 */
package app.setup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.compat.GridSpanProvider;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.emoji.page.EmojiGridController;
import com.ixtebex.emoji.page.EmojiScreen;
import com.google.android.gms.internal.measurement.o2_2;

import app.callbacks.VellaBexClickListener;

import java.util.ArrayList;
import java.util.Objects;

import l5.s_2;

import ou.y_2;

import app.ui.controllers.ViewBindings;

import app.mediaui.EmojiPanel;

import app.events.KeyboardService;

import app.keyboardlayout.DispatchClickListener;

import app.analytics.AnalyticsEvents;

import app.keyboard.events.RawAnalytics;

import analytics.InstallAnalytics;

import dynamicevent.AnalyticsEvent;

import app.module.AppModule;

import app.handwriting.ModelManager;

import app.theme.ActivityStateKt;

import app.config.RemoteConfig;

import app.launch.LaunchHooks;

import app.errors.Unreachable;

import app.emoji.categories.EmojiCategoryAdapter;
import app.emoji.font.EmojiFontDownloader;
import app.emoji.font.FontDownloadClickListener;
import app.emoji.grid.EmojiScrollListener;
import app.emoji.grid.LorneLioClickListener;
import app.emoji.grid.EmojiSpanSizeLookup;

import app.evnefen.compact.CompactOnboardingStep;
import app.evnefen.paged.PagedOnboardingStep;
import app.evnefen.standard.OnboardingStep;

import com.ixtebex.settings.AppSettings;

import app.core.AccessibilityUtils;
import app.core.CloseListener;
import app.core.InflateListener;
import app.core.LanguageFlavor;
import app.core.ViewUtils;

public final class SetupCallbacks implements CloseListener, InflateListener, s_2.a_2 {

    public final Object target;

    public SetupCallbacks(Object obj) {
        this.target = obj;
    }

    /**
     * event is not stored; only target is kept, for use by b.
     */
    public SetupCallbacks(s5.b.a_2 event, i5.w_2 target) {
        this.target = target;
    }

    @Override // l5.s_2.a_2
    public void b(Object obj) {
        // Works only after the two-argument constructor; with any other target the cast throws.
        i5.w_2 player = (i5.w_2) this.target;
        ((s5.b) obj).j(player);
    }

    @Override // InflateListener
    public void onInflated(View view2) {
        EmojiPanel owner = (EmojiPanel) this.target;
        EmojiScreen screen = (EmojiScreen) view2;
        KeyboardService keyboardService = owner.service;
        ArrayList categories = screen.categories;
        keyboardService.getClass();

        RecyclerView categoriesView = screen.findViewById(R.id.rvEmojiCategories);
        screen.rvEmojiCategories = categoriesView;
        RecyclerView rvEmojis = screen.findViewById(R.id.rvEmojis);
        screen.rvEmojis = rvEmojis;
        RecyclerView recyclerView = screen.rvEmojiCategories;
        // findViewById can return null; ou.j.e reports the missing view by name, and throw null
        // ends the branch.
        if (recyclerView == null) {
            ou.j.e("rvEmojiCategories");
            throw null;
        }
        // Orientation 0 is horizontal and not reversed, so the categories form a single scrolling
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // The adapter is also kept in screen.categoryAdapter so the screen can reach it later.
        recyclerView.setAdapter(screen.categoryAdapter = new EmojiCategoryAdapter(categories, screen));
        recyclerView.setHasFixedSize(true);
        screen.keyboardService = keyboardService;
        Context requireContext = Objects.requireNonNull(screen.getContext());
        // requireNonNull makes a missing context, category list or emoji data fail here with a
        // NullPointerException, before the grid is built.
        EmojiGridController gridController = new EmojiGridController(requireContext, Objects.requireNonNull(categories), screen, Objects.requireNonNull(keyboardService.emojiData));
        screen.gridController = gridController;
        RecyclerView recyclerView2 = screen.rvEmojis;
        if (recyclerView2 == null) {
            ou.j.e("rvEmojis");
            throw null;
        }
        EmojiFontDownloader fontDownloader = keyboardService.emojiFontDownloader;
        fontDownloader.getClass();
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(gridController.adapter);
        recyclerView2.k();
        recyclerView2.g(new EmojiScrollListener(fontDownloader, gridController));
        // Column count comes from GridSpanProvider using the emoji_screen_column_width dimension,
        // and the grid layout uses it as is.
        int spanCount = GridSpanProvider.calculateSpanCount(requireContext, R.dimen.emoji_screen_column_width, 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext, spanCount);
        // The span lookup is set through field K before the manager is attached to the view.
        gridLayoutManager.K = new EmojiSpanSizeLookup(gridController, gridLayoutManager);
        recyclerView2.setLayoutManager(gridLayoutManager);
        screen.gridLayoutManager = gridLayoutManager;
        View searchButton = screen.findViewById(R.id.ivLorneLio);
        ViewUtils.setClickListener(searchButton, new LorneLioClickListener(owner));
        View emojiButton = screen.findViewById(R.id.biEmoji);
        ViewUtils.setClickListener(emojiButton, new DispatchClickListener(1, owner));
        EmojiFontDownloadView emojiFontDownloadView = (EmojiFontDownloadView) screen.findViewById(R.id.emojiFontDownloadView);
        EmojiFontDownloader viewFontDownloader = keyboardService.emojiFontDownloader;
        viewFontDownloader.getClass();
        // Links the view and the downloader both ways, so each can reach the other.
        emojiFontDownloadView.fontDownloader = viewFontDownloader;
        viewFontDownloader.downloadView = emojiFontDownloadView;
        // The download, close and retry buttons each get their own listener bound to the font
        // download view.
        ViewUtils.setClickListener(emojiFontDownloadView.binding.btnDownload, new ViewBindings(2, emojiFontDownloadView));
        ViewUtils.setClickListener(emojiFontDownloadView.binding.btnClose, new VellaBexClickListener(2, emojiFontDownloadView));
        ViewUtils.setClickListener(emojiFontDownloadView.binding.btnRetry, new FontDownloadClickListener(emojiFontDownloadView));
    }

    @Override // CloseListener
    public void onClose() {
        ServiceHolder serviceHolder = (ServiceHolder) this.target;
        // Launch hooks and analytics run before the liveness check, so they still happen when the
        // activity is no longer alive.
        LaunchHooks.onLaunch(serviceHolder.getApplicationContext());
        RawAnalytics.uploadUserProperties();
        InstallAnalytics.sync(serviceHolder.getApplicationContext());
        if (!ActivityStateKt.isActivityAlive(serviceHolder)) {
            return;
        }
        // Registers the back-pressed callback through serviceHolder.c() with the activity as its
        // owner.
        serviceHolder.c().a(serviceHolder, serviceHolder.backPressedCallback);
        if (RemoteConfig.getBoolean("force_show_phone_login")) {
            // When remote config forces phone login, it opens with request code 100 and the holder
            // records that it was shown.
            serviceHolder.startActivityForResult(new Intent(serviceHolder, PhoneLoginActivity.class), 100);
            serviceHolder.phoneLoginShown = true;
        }
        else {
            AppSettings appSettings = AppSettings.instance;
            // Otherwise login status -1 is stored, unless the hide_phone_login preference is set.
            if (!appSettings.prefs.getBoolean("hide_phone_login", false)) {
                appSettings.setPhoneLoginStatus(-1);
            }
        }
        AnalyticsEvents.logEvent(AnalyticsEvent.CONFIG_LANDED);
        // An already active keyboard skips onboarding: setup is marked done, the type-in audio
        // extra is added when case 0 of DeferredTask set playTypeAudio, and the customize step is
        // shown.
        if (AccessibilityUtils.isKeyboardActive(serviceHolder.getApplicationContext())) {
            serviceHolder.currentStep = SetupStep.CUSTOMIZE;
            o2_2.d(serviceHolder.prefs, "setup_completed", true);
            if (serviceHolder.playTypeAudio) {
                serviceHolder.getIntent().putExtra("play_type_in_any_app_audio", true);
            }
            serviceHolder.showCustomizeStep();
            return;
        }
        // Only the top languages pick the easy config variant from remote config.
        OnboardingStep screen;
        if (!LanguageFlavor.TOP_7_LANGUAGES.contains(LanguageFlavor.CURRENT_FLAVOR)) {
            screen = new OnboardingStep(serviceHolder);
        } else {
            // The variant is read from easy_config_variant as a Long and mapped onto the Variant
            // entries; V21 also gets its pages from au.a0_2.x.
            gu.a_2<EvneFenScreen.Variant> entries = EvneFenScreen.Variant.getEntries();
            EvneFenScreen.Variant variant = (EvneFenScreen.Variant) RemoteConfig.getEnum("easy_config_variant", y_2.a(Long.class), entries);
            switch (variant) {
                case V12:
                    screen = new OnboardingStep(serviceHolder);
                    break;
                case V20:
                    screen = new CompactOnboardingStep(serviceHolder);
                    break;
                case V21: {
                    PagedOnboardingStep pagedStep = new PagedOnboardingStep(serviceHolder);
                    screen = pagedStep;
                    pagedStep.steps = au.a0_2.x;
                    break;
                }
                default:
                    // Any other variant calls Unreachable.fail, and the return leaves
                    // evneFenScreen unchanged with nothing shown.
                    Unreachable.fail();
                    return;
            }
        }
        // The screen is stored before its view is created, so code that reads evneFenScreen
        // sees this screen.
        serviceHolder.evneFenScreen = screen;
        ViewGroup container = (FrameLayout) serviceHolder.binding.container;
        View screenView = screen.createView();
        // Old views are removed before the new one is added, so the container holds only the
        // current screen.
        container.removeAllViews();
        container.addView(screenView);
        // refresh runs only after the view is attached to the container.
        screen.refresh();
        serviceHolder.onEvneFenShown();
        // ModelManager is created on first use with the app context and then shared through its
        // static instance.
        if (ModelManager.instance == null) {
            ModelManager.instance = new ModelManager(AppModule.getAppContext());
        }
        ModelManager instance = ModelManager.instance;
        instance.preloadModelIfNeeded();
    }
}
