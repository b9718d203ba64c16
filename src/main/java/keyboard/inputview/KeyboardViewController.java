/*
 * Owns the keyboard's input view for the input method service. createInputView inflates or reuses
 * the themed layout, checks that every required child view exists, binds them into a
 * KeyboardBinding and hands each feature controller of the service its lazy child view. startInput
 * builds a FlexLayout from the editor and the settings, then restores or resets the shift and page
 * state held in KeyboardState; that state calls back into switchKeyboard, which puts a built
 * keyboard on the MainKeyboardView. showPage makes one page current (keys, media, menu, clipboard,
 * writing assistant or promoted app) by hiding the others and then running a task for the chosen
 * one. The binding in inputViewHolder is the state nearly every method reads, so init must run
 * first, then createInputView, then startInput, before keyboards can be switched.
 */
package keyboard.inputview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import affiliate.AffiliateSuggestionsController;
import affiliateviews.AffiliateInflateListener;

import analytics.Analytics;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

import app.module.AppModule;

import caps.CapsState;

import checks.ErrorLogger;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import com.ixtebex.keyboard.highlight.KeyHighlighter;
import com.ixtebex.keyboard.layout.mainkeyboard.BaseKeyboardView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.layout.preview.KeyPreviewView;
import com.ixtebex.keyboard.view.InputView;
import com.ixtebex.keyboard.view.PhotoKeyboardTopColorBackgroundView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;
import com.ixtebex.livecricketscore.CricketScoreBannerStackView;
import com.ixtebex.livecricketscore.CricketScoreController;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemController;
import com.ixtebex.promoteditem.PromotedItemInflateListener;
import com.ixtebex.promoteditem.PromotedItemRepository;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import settings.Settings;
import com.ixtebex.settings.AppSettings;
import settings.SettingsValues;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.stickers.types.textsticker.TextStickerController;
import com.ixtebex.themes.CustomPhotoTheme;
import com.ixtebex.themes.DownloadedPhotoTheme;
import com.ixtebex.themes.KeyboardTheme;
import com.ixtebex.themes.PhotoTheme;
import com.ixtebex.themes.RemotePhotoTheme;
import com.ixtebex.themes.ThemeInfo;
import com.ixtebex.themes.ThemeStorage;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;
import com.ixtebex.translation.TranslationView;
import com.ixtebex.writingassistant.WritingAssistantController;
import com.ixtebex.writingassistant.WritingAssistantFieldTooltipView;
import com.ixtebex.writingassistant.WritingAssistantRequests;
import com.ixtebex.writingassistant.WritingAssistantScreen;
import com.github.stkent.amplify.prompt.CustomLayoutPromptView;

import compat.OnAttachListener;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;


import cricket.CricketBannerInflateListener;

import currency.CurrencyType;

import downloadstatus.StatusController;

import errors.BindingErrors;

import dynamicevent.AnalyticsEvent;

import flags.FeatureFlags;

import kotlin.jvm.functions.Function1;

import gifs.GifEvent;
import gifs.GifEvents;

import guide.GuideDismissAction;
import guide.GuideInflateListener;
import guide.HomeGuideInflateListener;
import guide.LanguageToggleGuideController;
import guide.TouchDisablerListener;

import guides.ActiveGuide;

import app.handwriting.HandwritingController;
import app.handwriting.ModelManager;
import app.handwriting.RecognitionHandler;

import handwritingmode.HandwritingKeyboardMode;
import handwritingmode.HandwritingModelHolder;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import inputlayout.GuideCatalog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keyboard.KeyboardModel;

import keyevents.KeyEventSender;

import keypreview.ScreenMetrics;

import keys.KeyInfo;

import layout.FlexLayout;
import layout.KeyboardId;

import layoutchooser.LayoutChooserController;

import actions.KeyboardActionListener;

import app.callbacks.ActionRunnable;

import logging.LogUtils;

import app.mediaui.MediaPageBinder;
import media.MediaPageController;
import media.MediaTab;

import app.mediasearch.MediaSearchController;

import menu.UnifiedMenuInflateListener;

import menustate.UnifiedMenuViewModel;

import outline.InputViewOutlineProvider;

import panels.StickerPanelState;
import panels.TranslationInflateCallback;

import tracing.TraceSpan;

import preview.KeyPreviewRegistry;
import preview.PreviewSize;

import config.RemoteConfig;

import network.HttpClient;
import network.HttpClientFactory;

import review.ReviewPromptController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import sizing.KeySizes;

import state.KeyboardState;
import state.SavedKeyboardType;

import stickersuggest.StickerSuggestionsInflateListener;

import tasks.CancelTagTask;

import theme.InflateCallback;
import theme.ThemeManager;
import theme.ViewInflater;

import themestore.ThemeFiles;

import app.callbacks.ControllerBinder;

import toast.ToastHost;

import toolbar.ToolbarController;

import tooltip.ConsumeTouchListener;
import app.ui.controllers.FieldTooltipController;
import app.ui.controllers.FieldTooltipInitializer;

import topbar.IconLoadFailedListener;
import topbar.IconLoadedListener;

import topviewstate.PromotedIconState;

import translate.TranslationController;

import app.ui.CacheHolder;
import app.keyboardlayout.InputModeManager;
import app.keyboardlayout.KeyboardLayoutType;
import com.ixtebex.inputlayout.InputLayouts;
import keyevents.KeyInput;
import ui.HandwritingBinding;
import ui.KeyboardBinding;
import ui.MainFrameBinding;

import utils.JsonUtils;
import utils.ScreenUtils;
import utils.StartupTracker;
import utils.ThreadUtils;
import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

/**
 * Implements both the switcher interface the service calls and KeyboardState.SwitchActions. The
 * KeyboardState built in init receives this instance, so its shift and page changes come back into
 * the methods here.
 */
public final class KeyboardViewController implements InputViewSwitcher, KeyboardState.SwitchActions {

    /**
     * One CacheHolder shared by every FlexLayout config that startInput builds. Layouts built for
     * successive editors are handed the same holder object instead of a new one each time.
     */
    public static final CacheHolder DEFAULT_STYLE = new CacheHolder();
    /**
     * Set once in init. The same object is also stored as listener, so key actions from the
     * previews go back to the service.
     */
    public DeshSoftKeyboard service;
    /**
     * Created in init, before any view exists. createInputView later gives it the media page's
     * lazy view, and showPage hides that view and calls onHidden whenever another page is chosen.
     */
    public MediaPageController mediaController;
    /**
     * Created in init. It gets the promoted-app lazy view in createInputView and the item to open
     * from showPromo.
     */
    public PromotedItemController promotedItemsController;
    /**
     * Replaced on every startInput with a builder made for that editor and the current settings.
     * switchKeyboard asks it for the keyboard of a mode, and reloadLayout does nothing while it is
     * null.
     */
    public FlexLayout keyboardBuilder;
    /**
     * Shift and page state machine. It is created in init with this controller as its callback
     * target and is fed by onPressKey, onReleaseKey, onEvent and requestUpdatingShiftState.
     */
    public KeyboardState stateManager;
    /**
     * Binding of the current input view. It is null until createInputView binds a view and again
     * after destroy, and most getters test it for null before reading through it.
     */
    public KeyboardBinding inputViewHolder;
    public KeyboardActionListener listener;
    /**
     * Written only by InsetsHelper.apply: a rectangle from the visible top inset down to the root
     * view's full width and height.
     */
    public Rect bounds;
    /**
     * Last alphabet keyboard put on screen by switchKeyboard. Symbol, numpad and other
     * non-alphabet keyboards leave it unchanged.
     */
    public KeyboardModel lastKeyboard;
    /**
     * Padding mode read from preferences each time applyBottomPadding runs; 0 when the preference
     * is unset.
     */
    public int keyboardBottomPadding;
    /**
     * Outline provider of the current input view. createInputView replaces it each time it binds a
     * new view.
     */
    public InputViewOutlineProvider outlineProvider;
    /**
     * Written only by setActive.
     */
    public boolean isEnabled;
    /**
     * Item handed over by showPromo. The same item is also copied into the promoted-items
     * controller.
     */
    public PromotedItem promotedItem;
    /**
     * Page last passed to showPage. It stays null until the first call, and isKeyboardPanelShown
     * counts that null as the keys being shown.
     */
    public PanelType currentPage;

    /**
     * Pages that showPage switches between. Every value other than MAIN_KEYBOARD hides the keys on
     * entry, clears the effects, dismisses the language guide and hides the affiliate suggestions.
     */
    public enum PanelType {
        MAIN_KEYBOARD,
        MEDIA,
        UNIFIED_MENU,
        CLIPBOARD,
        WRITING_ASSISTANT,
        PROMOTED_APP
    }

    /**
     * Returns -1 when no keyboard is set on the view. It returns the handwriting type only when
     * the keyboard's mode is 2001 and FeatureFlags.handwritingTypeEnabled is on. Any other case
     * returns 11, including mode 2001 with the flag off.
     */
    public final int getKeyboardType() {
        KeyboardModel keyboard = getKeyboard();
        if (keyboard == null) {
            return -1;
        }
        if (keyboard.id.mode == 2001 && FeatureFlags.handwritingTypeEnabled) {
            return HandwritingKeyboardMode.getKeyboardType();
        }
        return 11;
    }

    /**
     * Root of the bound view. It is null before createInputView has bound a view and after destroy
     * clears the binding.
     */
    public final InputView getInputView() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        if (keyboardBinding == null) {
            return null;
        }
        return keyboardBinding.root;
    }

    /**
     * Returns the keyboard currently set on the MainKeyboardView. That keyboard can itself be null
     * before switchKeyboard first sets one, so a bound view does not guarantee a non-null result.
     */
    public final KeyboardModel getKeyboard() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        if (keyboardBinding != null) {
            return keyboardBinding.mainKeyboardFrame.keyboardView.getKeyboard();
        }
        return null;
    }

    /**
     * Returns the width recorded in the keyboard's id when the builder made it, not the measured
     * width of the view. The result is 0 while no keyboard is set.
     */
    public final int getKeyboardWidth() {
        KeyboardModel keyboard = getKeyboard();
        if (keyboard == null) {
            return 0;
        }
        return keyboard.id.width;
    }

    /**
     * Marks the input view active or not; a view made inactive drops its key previews and popups
     * (the input-method switcher does it before it switches the layout).
     */
    public final void setActive(boolean active) {
        // The flag is stored before the view check, so it is kept even while no view is bound.
        // Only the change to inactive cancels previews; becoming active again touches nothing on
        // the view.
        isEnabled = active;
        MainKeyboardView keyboardView = getMainKeyboardView();
        if (!active && keyboardView != null) {
            keyboardView.cancelPreviews();
        }
    }

    /**
     * Null only while no binding exists. createInputView refuses to bind without
     * R.id.keyboardView, so a binding always carries this view.
     */
    public final MainKeyboardView getMainKeyboardView() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        if (keyboardBinding == null) {
            return null;
        }
        return keyboardBinding.mainKeyboardFrame.keyboardView;
    }

    /** The keyboard view (getMainKeyboardView), under the name the switch-report dialog asks it by. */
    public final MainKeyboardView getKeyboardView() {
        return getMainKeyboardView();
    }

    /**
     * True only when the keyboard view is shown on screen and its keyboard's mode equals one of
     * the given modes. isShown also requires every ancestor to be visible and the view to be
     * attached. No binding, no keyboard or an empty list gives false. Unlike getKeyboard, a hidden
     * view counts as no match even when a keyboard is set on it.
     */
    public final boolean isKeyboardModeOneOf(int... modes) {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        if (keyboardBinding != null && keyboardBinding.mainKeyboardFrame.keyboardView.isShown()) {
            KeyboardModel keyboard = this.inputViewHolder.mainKeyboardFrame.keyboardView.getKeyboard();
            if (keyboard != null) {
                int currentMode = keyboard.id.mode;
                // Linear scan over the given modes; the first equal mode returns true, so
                // duplicates in the list make no difference.
                for (int mode : modes) {
                    if (currentMode == mode) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True from the moment createInputView stores a binding until destroy clears it. It says
     * nothing about whether startInput has built a keyboard yet.
     */
    public final boolean isInputViewCreated() {
        return this.inputViewHolder != null;
    }

    /**
     * Builds a fresh FlexLayout for this editor and then picks the page. A state saved by
     * reloadLayout is restored once; otherwise the alphabet keyboard is set with the given caps
     * flags. The theme manager's theme key must be set before this runs, because the builder takes
     * its context from it.
     */
    public final void startInput(EditorInfo editorInfo, int autoCapsFlags, int recapitalizeMode) {
        Object layoutCache = FlexLayout.Builder.cache;
        ThemeManager.ThemeKey themeKey = this.service.themeManager.themeKey;
        // Without a theme key there is no context to build with. throwUninitialized reports the
        // missing field, and the throw after it stops the method if that call returns.
        if (themeKey == null) {
            ErrorLogger.throwUninitialized("mThemeKey");
            throw null;
        }
        // The builder takes the theme's context rather than the service itself, together with the
        // editor info of the field being started.
        FlexLayout.Builder builder = new FlexLayout.Builder(themeKey.context, editorInfo);
        Resources resources = this.service.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = ScreenUtils.getScreenWidth(this.service);
        // Every value the layout depends on is copied into the config before build: screen width,
        // density, key height scale, the number-row setting, whether the current input layout is
        // native or handwriting, and the default currency symbol. A change to any of them only
        // takes effect after a new startInput, for example through reloadLayout.
        FlexLayout.Config config = builder.config;
        config.screenWidth = screenWidth;
        config.density = displayMetrics.density;
        Settings settings = Settings.instance;
        config.keyHeightScale = settings.getKeyHeightScale(resources);
        config.numberRowEnabled = settings.values.numberRowEnabled;
        // nativeLayout and handwriting both compare the same current layout type, so at most one
        // of them is true.
        config.nativeLayout = InputLayouts.getCurrent() == KeyboardLayoutType.NATIVE_LAYOUT;
        config.handwriting = InputLayouts.getCurrent() == KeyboardLayoutType.HANDWRITING;
        config.currencySymbol = CurrencyType.getDefaultCurrencyToShow().getValue();
        config.cacheHolder = DEFAULT_STYLE;
        // The previous builder is dropped here, and switchKeyboard uses only the new one from now
        // on.
        this.keyboardBuilder = builder.build();
        KeyboardState keyboardState = this.stateManager;
        // Alphabet pages of native layouts get no caps support. Every other layout keeps it.
        keyboardState.alphabetSupportsCaps = !config.nativeLayout;
        // Shift lock, the remembered lock and shift flags, and both shift and symbol key states
        // are cleared before a page is chosen. Nothing held from the previous editor carries into
        // this one except what the saved state restores.
        keyboardState.alphabetShiftState.setShiftLocked(false);
        keyboardState.prevMainKeyboardWasShiftLocked = false;
        keyboardState.prevSymbolsKeyboardWasShifted = false;
        keyboardState.shiftKeyState.state = 0;
        keyboardState.symbolKeyState.state = 0;
        KeyboardState.SavedKeyboardState savedState = keyboardState.savedKeyboardState;
        // The saved state is valid only after onSaveKeyboardState, which reloadLayout calls, and
        // it is consumed once. isValid is cleared below, and resetLayoutState can clear it before
        // it is ever used.
        if (savedState.isValid) {
            keyboardState.prevMainKeyboardWasShiftLocked = savedState.isAlphabetShiftLocked;
            SavedKeyboardType savedType = savedState.keyboardType;
            // The numpad and both symbol pages are restored as they were. Any other saved type
            // falls through to the alphabet branch.
            if (savedType == SavedKeyboardType.NUMPAD) {
                keyboardState.setNumpadKeyboard();
            } else if (savedType == SavedKeyboardType.SYMBOLS_SHIFTED) {
                keyboardState.setSymbolsShiftedKeyboard();
            } else if (savedType == SavedKeyboardType.SYMBOLS) {
                keyboardState.setSymbolsKeyboard();
            } else {
                keyboardState.setAlphabetKeyboard(autoCapsFlags, recapitalizeMode);
                // Shift lock is restored only when the layout does not report symbols and the lock
                // was on before. Example: a saved lock on a normal alphabet gives
                // setAlphabetShiftLocked(true), while the same saved lock on a layout that reports
                // symbols gives false.
                keyboardState.setAlphabetShiftLocked((keyboardState.keyboardLayout.isSymbols() || !savedState.isAlphabetShiftLocked) ? false : true);
                // When the layout reports symbols, shift mode 2 is applied. An unlocked alphabet
                // gets back the saved shiftMode. A locked alphabet takes neither call, since the
                // lock above already covers it.
                if (keyboardState.keyboardLayout.isSymbols()) {
                    keyboardState.setShifted(2, true);
                } else if (!savedState.isAlphabetShiftLocked) {
                    keyboardState.setShifted(savedState.shiftMode, true);
                }
            }
            // Cleared so that the next startInput, for example for a new field, does not restore
            // this page again; the method then returns without setting the plain alphabet.
            savedState.isValid = false;
            return;
        }
        // Normal start with no saved state: the alphabet page with the caps flags and recapitalize
        // mode from the caller.
        keyboardState.setAlphabetKeyboard(autoCapsFlags, recapitalizeMode);
    }

    /**
     * Returns the input view for the service to show, bound and wired, or null. Null comes back
     * when no inflater exists, when a required child view is missing, or when the method runs off
     * the main thread. Order of work: log the event, apply the theme, replace the inflater if the
     * theme config changed, classify the cache state for analytics, obtain the view, check its
     * children, bind them, and then give every controller its views.
     */
    public final InputView createInputView(TraceSpan trace, boolean hardwareAccelerated) {
        ViewInflater viewInflater;
        String cacheStatus;
        int missingId;
        Analytics.logEventWithParams(AnalyticsEvent.CREATE_INPUT_VIEW, null, null);
        int startupState = StartupTracker.state;
        ThemeManager themeManager = this.service.themeManager;
        // The previous value tells whether an input view had been requested before this call. It
        // only decides the extra repeat-hit event below; the flag is then set to true for good.
        boolean wasRequested = themeManager.inputViewRequested;
        themeManager.inputViewRequested = true;
        // The current theme is applied again before each view request, so the theme key and config
        // read below reflect it.
        themeManager.applyTheme(themeManager.currentTheme);
        ThemeManager.ThemeKey themeKey = themeManager.themeKey;
        if (themeKey == null) {
            ErrorLogger.throwUninitialized("mThemeKey");
            throw null;
        }
        // A config that differs from the stored one is stored and gets a new ViewInflater for
        // R.layout.input_view on the theme context. Whatever the old inflater held is no longer
        // used.
        ThemeManager.ThemeConfig themeConfig = themeManager.createConfig(themeKey.context);
        boolean sameConfig = themeConfig.equals(themeManager.themeConfig);
        if (!sameConfig) {
            themeManager.themeConfig = themeConfig;
            ThemeManager.ThemeKey themeKey2 = themeManager.themeKey;
            if (themeKey2 != null) {
                themeManager.inflater = new ViewInflater(themeKey2.context, R.layout.input_view);
            } else {
                ErrorLogger.throwUninitialized("mThemeKey");
                throw null;
            }
        }
        ViewInflater viewInflater2 = themeManager.inflater;
        // This first obtain, with false, only feeds the cache statistic. The view actually used
        // comes from the later call with true.
        Object cachedView = viewInflater2 != null ? viewInflater2.obtain(InputView.class, false) : null;
        // Cache outcome: a ready view is a hit, with an extra repeat event when a view had been
        // requested before. A pending inflation or an already inflated view is a partial hit.
        // Anything else is a miss, logged as MISS_DIFF when the config just changed and MISS_SAME
        // otherwise.
        AnalyticsEvent cacheEvent = AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_MISS_SAME;
        if (cachedView != null) {
            cacheStatus = "hit";
            cacheEvent = AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_HIT;
            if (wasRequested) {
                Analytics.logEvent(AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_HIT_REPEAT);
            }
        } else if ((viewInflater = themeManager.inflater) != null
                && (viewInflater.pendingInflation != null || viewInflater.inflatedView != null)) {
            cacheStatus = "partial_hit";
            cacheEvent = AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_PARTIAL_HIT;
        } else {
            cacheStatus = "miss";
            if (!sameConfig) {
                cacheEvent = AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_MISS_DIFF;
            }
        }
        // The caller's trace, when one is given, gets the same status string under cache_status.
        if (trace != null) {
            trace.putAttribute("cache_status", cacheStatus);
        }
        Analytics.logEvent(cacheEvent);
        ViewInflater viewInflater3 = themeManager.inflater;
        // Without an inflater the method skips everything below, logs LazyView not set and returns
        // null.
        if (viewInflater3 != null) {
            // The result is cast to InputView without a check; the inflater in use was created for
            // R.layout.input_view.
            View inflated = viewInflater3.obtain(InputView.class, true);
            final InputView inputView = (InputView) inflated;
            // Each required child is looked up in a fixed order. The first missing one is recorded
            // in missingId, the chain stops there, and the common failure below reports its
            // resource name and returns null. Children inside mainKeyboardFrame are checked the
            // same way but fail at once, using that frame's resources for the name.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inputView, R.id.aboveKeyboardDialogHolder);
            if (frameLayout == null) {
                missingId = R.id.aboveKeyboardDialogHolder;
            } else {
                LazyView lazyView = (LazyView) ViewBindings.findChildViewById(inputView, R.id.affiliateSuggestionView);
                if (lazyView == null) {
                    missingId = R.id.affiliateSuggestionView;
                } else {
                    LazyView lazyView2 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.clipboardView);
                    if (lazyView2 == null) {
                        missingId = R.id.clipboardView;
                    } else {
                        LazyView lazyView3 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.cricketScoreBannerView);
                        if (lazyView3 == null) {
                            missingId = R.id.cricketScoreBannerView;
                        } else {
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inputView, R.id.dialogHolder);
                            if (frameLayout2 == null) {
                                missingId = R.id.dialogHolder;
                            } else {
                                LazyView lazyView4 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.downloadStatusButton);
                                if (lazyView4 == null) {
                                    missingId = R.id.downloadStatusButton;
                                } else {
                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inputView, R.id.effectContainer);
                                    if (frameLayout3 == null) {
                                        missingId = R.id.effectContainer;
                                    } else {
                                        EffectRenderView effectRenderView = (EffectRenderView) ViewBindings.findChildViewById(inputView, R.id.effectRenderView);
                                        if (effectRenderView == null) {
                                            missingId = R.id.effectRenderView;
                                        } else {
                                            Space space = (Space) ViewBindings.findChildViewById(inputView, R.id.emojiRowSpaceOffset);
                                            if (space == null) {
                                                missingId = R.id.emojiRowSpaceOffset;
                                            } else {
                                                View gradientViewTop = ViewBindings.findChildViewById(inputView, R.id.gradientViewTop);
                                                if (gradientViewTop == null) {
                                                    missingId = R.id.gradientViewTop;
                                                } else {
                                                    LazyView lazyView5 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.inputLayoutChooserMenuView);
                                                    if (lazyView5 == null) {
                                                        missingId = R.id.inputLayoutChooserMenuView;
                                                    } else {
                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inputView, R.id.ivPhotoKeyboard);
                                                        if (appCompatImageView == null) {
                                                            missingId = R.id.ivPhotoKeyboard;
                                                        } else {
                                                            View keyboardBottomSpace = ViewBindings.findChildViewById(inputView, R.id.keyboardBottomSpace);
                                                            if (keyboardBottomSpace == null) {
                                                                missingId = R.id.keyboardBottomSpace;
                                                            } else {
                                                                View keyboardDimmer = ViewBindings.findChildViewById(inputView, R.id.keyboardDimmer);
                                                                if (keyboardDimmer == null) {
                                                                    missingId = R.id.keyboardDimmer;
                                                                } else {
                                                                    LazyView lazyView6 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.keyboardGuideOverlay);
                                                                    if (lazyView6 == null) {
                                                                        missingId = R.id.keyboardGuideOverlay;
                                                                    } else {
                                                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inputView, R.id.keyboardPagesTopBoundary);
                                                                        if (barrier == null) {
                                                                            missingId = R.id.keyboardPagesTopBoundary;
                                                                        } else {
                                                                            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(inputView, R.id.keyboardTopBoundary);
                                                                            if (barrier2 == null) {
                                                                                missingId = R.id.keyboardTopBoundary;
                                                                            } else {
                                                                                KeyboardTopSectionView keyboardTopSectionView = (KeyboardTopSectionView) ViewBindings.findChildViewById(inputView, R.id.keyboardTopSectionView);
                                                                                if (keyboardTopSectionView == null) {
                                                                                    missingId = R.id.keyboardTopSectionView;
                                                                                } else {
                                                                                    LazyView lazyView7 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.llMediaSearch);
                                                                                    if (lazyView7 == null) {
                                                                                        missingId = R.id.llMediaSearch;
                                                                                    } else {
                                                                                        LazyView lazyView8 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.ltkg);
                                                                                        if (lazyView8 == null) {
                                                                                            missingId = R.id.ltkg;
                                                                                        } else {
                                                                                            LazyView lazyView9 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.ltkgForHome);
                                                                                            if (lazyView9 == null) {
                                                                                                missingId = R.id.ltkgForHome;
                                                                                            } else {
                                                                                                // The main keyboard frame's own children are all
                                                                                                // checked before its binding is built. The
                                                                                                // keyboardView and handwritingView among them are
                                                                                                // wired further down.
                                                                                                View mainKeyboardFrame = ViewBindings.findChildViewById(inputView, R.id.mainKeyboardFrame);
                                                                                                if (mainKeyboardFrame == null) {
                                                                                                    missingId = R.id.mainKeyboardFrame;
                                                                                                } else {
                                                                                                    Space space2 = (Space) ViewBindings.findChildViewById(mainKeyboardFrame, R.id.emojiRowSpace);
                                                                                                    if (space2 == null) {
                                                                                                        BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.emojiRowSpace)));
                                                                                                        return null;
                                                                                                    } else {
                                                                                                        LazyView lazyView10 = (LazyView) ViewBindings.findChildViewById(mainKeyboardFrame, R.id.handwritingView);
                                                                                                        if (lazyView10 == null) {
                                                                                                            BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.handwritingView)));
                                                                                                            return null;
                                                                                                        } else {
                                                                                                            MainKeyboardView mainKeyboardView = (MainKeyboardView) ViewBindings.findChildViewById(mainKeyboardFrame, R.id.keyboardView);
                                                                                                            if (mainKeyboardView == null) {
                                                                                                                BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.keyboardView)));
                                                                                                                return null;
                                                                                                            } else if (((LinearLayout) ViewBindings.findChildViewById(mainKeyboardFrame, R.id.llKeyboardBottomPadding)) == null) {
                                                                                                                BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.llKeyboardBottomPadding)));
                                                                                                                return null;
                                                                                                            } else if (((Space) ViewBindings.findChildViewById(mainKeyboardFrame, R.id.topBarSpace)) == null) {
                                                                                                                BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.topBarSpace)));
                                                                                                                return null;
                                                                                                            } else {
                                                                                                                View v16dp = ViewBindings.findChildViewById(mainKeyboardFrame, R.id.v16dp);
                                                                                                                if (v16dp == null) {
                                                                                                                    BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.v16dp)));
                                                                                                                    return null;
                                                                                                                } else {
                                                                                                                    View v8dp1 = ViewBindings.findChildViewById(mainKeyboardFrame, R.id.v8dp1);
                                                                                                                    if (v8dp1 == null) {
                                                                                                                        BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.v8dp1)));
                                                                                                                        return null;
                                                                                                                    } else {
                                                                                                                        View v8dp2 = ViewBindings.findChildViewById(mainKeyboardFrame, R.id.v8dp2);
                                                                                                                        if (v8dp2 == null) {
                                                                                                                            BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.v8dp2)));
                                                                                                                            return null;
                                                                                                                        } else {
                                                                                                                            Space space3 = (Space) ViewBindings.findChildViewById(mainKeyboardFrame, R.id.vHandwritingExtraHeight);
                                                                                                                            if (space3 == null) {
                                                                                                                                BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.vHandwritingExtraHeight)));
                                                                                                                                return null;
                                                                                                                            } else {
                                                                                                                                View handwritingOverlay = ViewBindings.findChildViewById(mainKeyboardFrame, R.id.vHandwritingOverlay);
                                                                                                                                if (handwritingOverlay == null) {
                                                                                                                                    BindingErrors.fail("Missing required view with ID: ".concat(mainKeyboardFrame.getResources().getResourceName(R.id.vHandwritingOverlay)));
                                                                                                                                    return null;
                                                                                                                                } else {
                                                                                                                                    // The frame binding holds the frame root, cast to
                                                                                                                                    // ConstraintLayout, and the eight children checked
                                                                                                                                    // above. applyBottomPadding and the handwriting
                                                                                                                                    // controller read their views through it.
                                                                                                                                    MainFrameBinding mainFrameBinding = new MainFrameBinding((ConstraintLayout) mainKeyboardFrame, space2, lazyView10, mainKeyboardView, v16dp, v8dp1, v8dp2, space3, handwritingOverlay);
                                                                                                                                    LazyView lazyView11 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.mediaPage);
                                                                                                                                    if (lazyView11 == null) {
                                                                                                                                        missingId = R.id.mediaPage;
                                                                                                                                    } else {
                                                                                                                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inputView, R.id.photoKeyboardContainer);
                                                                                                                                        if (frameLayout4 == null) {
                                                                                                                                            missingId = R.id.photoKeyboardContainer;
                                                                                                                                        } else {
                                                                                                                                            LazyView lazyView12 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.promotedAppView);
                                                                                                                                            if (lazyView12 == null) {
                                                                                                                                                missingId = R.id.promotedAppView;
                                                                                                                                            } else {
                                                                                                                                                LazyView lazyView13 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.vellaBexView);
                                                                                                                                                if (lazyView13 == null) {
                                                                                                                                                    missingId = R.id.vellaBexView;
                                                                                                                                                } else {
                                                                                                                                                    LazyView lazyView14 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.reviewPromptView);
                                                                                                                                                    if (lazyView14 == null) {
                                                                                                                                                        missingId = R.id.reviewPromptView;
                                                                                                                                                    } else {
                                                                                                                                                        LazyView lazyView15 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.stickerSuggestionView);
                                                                                                                                                        if (lazyView15 == null) {
                                                                                                                                                            missingId = R.id.stickerSuggestionView;
                                                                                                                                                        } else {
                                                                                                                                                            LazyView lazyView16 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.textStickerSuggestionsView);
                                                                                                                                                            if (lazyView16 == null) {
                                                                                                                                                                missingId = R.id.textStickerSuggestionsView;
                                                                                                                                                            } else {
                                                                                                                                                                LazyView lazyView17 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.toastView);
                                                                                                                                                                if (lazyView17 == null) {
                                                                                                                                                                    missingId = R.id.toastView;
                                                                                                                                                                } else if (((Space) ViewBindings.findChildViewById(inputView, R.id.topBarSpaceOffset)) == null) {
                                                                                                                                                                    missingId = R.id.topBarSpaceOffset;
                                                                                                                                                                } else {
                                                                                                                                                                    View touchDisabler = ViewBindings.findChildViewById(inputView, R.id.touchDisabler);
                                                                                                                                                                    if (touchDisabler == null) {
                                                                                                                                                                        missingId = R.id.touchDisabler;
                                                                                                                                                                    } else {
                                                                                                                                                                        TranslationView translationView = (TranslationView) ViewBindings.findChildViewById(inputView, R.id.translationView);
                                                                                                                                                                        if (translationView == null) {
                                                                                                                                                                            missingId = R.id.translationView;
                                                                                                                                                                        } else {
                                                                                                                                                                            LazyView lazyView18 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.unifiedMenuView);
                                                                                                                                                                            if (lazyView18 == null) {
                                                                                                                                                                                missingId = R.id.unifiedMenuView;
                                                                                                                                                                            } else {
                                                                                                                                                                                View keyboardBackground = ViewBindings.findChildViewById(inputView, R.id.vKeyboardBackground);
                                                                                                                                                                                if (keyboardBackground == null) {
                                                                                                                                                                                    missingId = R.id.vKeyboardBackground;
                                                                                                                                                                                } else {
                                                                                                                                                                                    View photoKeyboardOverlay = ViewBindings.findChildViewById(inputView, R.id.vPhotoKeyboardOverlay);
                                                                                                                                                                                    if (photoKeyboardOverlay == null) {
                                                                                                                                                                                        missingId = R.id.vPhotoKeyboardOverlay;
                                                                                                                                                                                    } else {
                                                                                                                                                                                        PhotoKeyboardTopColorBackgroundView photoKeyboardTopColorBackgroundView = (PhotoKeyboardTopColorBackgroundView) ViewBindings.findChildViewById(inputView, R.id.vPhotoKeyboardTopColorBackground);
                                                                                                                                                                                        if (photoKeyboardTopColorBackgroundView == null) {
                                                                                                                                                                                            missingId = R.id.vPhotoKeyboardTopColorBackground;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            LazyView lazyView19 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.writingAssistantFieldTooltip);
                                                                                                                                                                                            if (lazyView19 == null) {
                                                                                                                                                                                                missingId = R.id.writingAssistantFieldTooltip;
                                                                                                                                                                                            } else {
                                                                                                                                                                                                LazyView lazyView20 = (LazyView) ViewBindings.findChildViewById(inputView, R.id.writingAssistantPage);
                                                                                                                                                                                                if (lazyView20 == null) {
                                                                                                                                                                                                    missingId = R.id.writingAssistantPage;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // All checks passed, and the binding gathers every
                                                                                                                                                                                                    // child. Until it is stored in inputViewHolder
                                                                                                                                                                                                    // further down, the previous binding is still the
                                                                                                                                                                                                    // current one.
                                                                                                                                                                                                    KeyboardBinding keyboardBinding = new KeyboardBinding(inputView, frameLayout, lazyView, lazyView2, lazyView3, frameLayout2, lazyView4, effectRenderView, space, gradientViewTop, lazyView5, appCompatImageView, keyboardBottomSpace, keyboardDimmer, lazyView6, keyboardTopSectionView, lazyView7, lazyView8, lazyView9, mainFrameBinding, lazyView11, lazyView12, lazyView13, lazyView14, lazyView15, lazyView16, lazyView17, touchDisabler, translationView, lazyView18, keyboardBackground, photoKeyboardOverlay, photoKeyboardTopColorBackgroundView, lazyView19, lazyView20);
                                                                                                                                                                                                    // A view that still has a parent is detached and
                                                                                                                                                                                                    // returned at once. Only the navigation-bar callback
                                                                                                                                                                                                    // is set up, on the root of the binding already
                                                                                                                                                                                                    // held. None of the rebinding below runs for it, so
                                                                                                                                                                                                    // the KeyboardBinding just built is not stored.
                                                                                                                                                                                                    if (inputView.getParent() != null) {
                                                                                                                                                                                                        ViewExtensionsHolder.removeFromParent(inputView);
                                                                                                                                                                                                        ThemeManager.ThemeKey themeKey3 = this.service.themeManager.themeKey;
                                                                                                                                                                                                        if (themeKey3 == null) {
                                                                                                                                                                                                            ErrorLogger.throwUninitialized("mThemeKey");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        boolean isLightTheme = themeKey3.theme.isLight();
                                                                                                                                                                                                        // SDK 24 and later pass 0 as the colour for the
                                                                                                                                                                                                        // callback; older versions pass -16777216.
                                                                                                                                                                                                        int navigationColor = Build.VERSION.SDK_INT >= 24 ? 0 : -16777216;
                                                                                                                                                                                                        View rootView = this.inputViewHolder.root;
                                                                                                                                                                                                        // AttachCallback receives the theme's lightness and
                                                                                                                                                                                                        // that colour. It runs at once if the root is
                                                                                                                                                                                                        // already attached; otherwise an OnAttachListener
                                                                                                                                                                                                        // runs it when the root attaches.
                                                                                                                                                                                                        final AttachCallback attachCallback = new AttachCallback(this, isLightTheme, null, navigationColor, 0);
                                                                                                                                                                                                        if (rootView.isAttachedToWindow()) {
                                                                                                                                                                                                            attachCallback.onAttached(rootView);
                                                                                                                                                                                                            return inputView;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        rootView.addOnAttachStateChangeListener(new OnAttachListener(rootView, attachCallback));
                                                                                                                                                                                                        return inputView;
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Before the bindings are swapped, the old keyboard
                                                                                                                                                                                                    // view is closed and its pending invalidations are
                                                                                                                                                                                                    // dropped, so nothing queued for it runs after it is
                                                                                                                                                                                                    // replaced.
                                                                                                                                                                                                    KeyboardBinding keyboardBinding2 = this.inputViewHolder;
                                                                                                                                                                                                    if (keyboardBinding2 != null) {
                                                                                                                                                                                                        MainKeyboardView mainKeyboardView2 = keyboardBinding2.mainKeyboardFrame.keyboardView;
                                                                                                                                                                                                        mainKeyboardView2.closing();
                                                                                                                                                                                                        mainKeyboardView2.pendingInvalidations.clear();
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // From this point the new binding is the current
                                                                                                                                                                                                    // one, and every later read of inputViewHolder in
                                                                                                                                                                                                    // this method sees it.
                                                                                                                                                                                                    this.inputViewHolder = keyboardBinding;
                                                                                                                                                                                                    // The new view gets its own emoji row, made on first use.
                                                                                                                                                                                                    this.emojiRow = null;
                                                                                                                                                                                                    MainKeyboardView mainKeyboardView3 = keyboardBinding.mainKeyboardFrame.keyboardView;
                                                                                                                                                                                                    // Preview drawing reads these static registry
                                                                                                                                                                                                    // fields, so they are pointed at the new keyboard
                                                                                                                                                                                                    // view every time a view is bound. previewSize pairs
                                                                                                                                                                                                    // the preview params' width with the draw params'
                                                                                                                                                                                                    // height.
                                                                                                                                                                                                    KeyPreviewRegistry.drawParams = mainKeyboardView3.keyDrawParams;
                                                                                                                                                                                                    KeyPreviewRegistry.previewParams = mainKeyboardView3.previewParams;
                                                                                                                                                                                                    KeyPreviewRegistry.choreographer = mainKeyboardView3.previewChoreographer;
                                                                                                                                                                                                    KeyPreviewRegistry.previewSize = new PreviewSize(KeyPreviewRegistry.previewParams.previewWidth, KeyPreviewRegistry.drawParams.previewHeight);
                                                                                                                                                                                                    Resources resources = mainKeyboardView3.viewResources;
                                                                                                                                                                                                    int integer = resources.getInteger(R.integer.config_screen_metrics);
                                                                                                                                                                                                    // useLargePreview is true when the config value is
                                                                                                                                                                                                    // 2, true when it is 3 on a screen below 240 dpi,
                                                                                                                                                                                                    // and false otherwise. Example: value 3 at 213 dpi
                                                                                                                                                                                                    // gives true; value 3 at 320 dpi gives false.
                                                                                                                                                                                                    ScreenMetrics.useLargePreview = integer == 2 || (integer == 3 && resources.getDisplayMetrics().densityDpi < 240);
                                                                                                                                                                                                    KeyPreviewRegistry.keyboardView = mainKeyboardView3;
                                                                                                                                                                                                    KeyPreviewRegistry.timerHandler = mainKeyboardView3.timerHandler;
                                                                                                                                                                                                    PromotedItemController promotedController = this.promotedItemsController;
                                                                                                                                                                                                    // The promoted-items controller keeps the
                                                                                                                                                                                                    // promoted-app lazy view, and its listener runs when
                                                                                                                                                                                                    // that view inflates.
                                                                                                                                                                                                    promotedController.promotedAppView = lazyView12;
                                                                                                                                                                                                    lazyView12.setInflateListener(View.class, new PromotedItemInflateListener(promotedController));
                                                                                                                                                                                                    DeshSoftKeyboard serviceContext = this.service;
                                                                                                                                                                                                    // The theme is read again from AppSettings here
                                                                                                                                                                                                    // instead of being taken from the theme manager.
                                                                                                                                                                                                    KeyboardTheme currentTheme = AppSettings.INSTANCE.currentTheme();
                                                                                                                                                                                                    // The photo-theme layers follow the theme returned
                                                                                                                                                                                                    // by AppSettings, not the theme key used for
                                                                                                                                                                                                    // inflation.
                                                                                                                                                                                                    if (currentTheme instanceof PhotoTheme) {
                                                                                                                                                                                                        PhotoTheme photoTheme = (PhotoTheme) currentTheme;
                                                                                                                                                                                                        // Every photo theme gets the overlay's colour set
                                                                                                                                                                                                        // and its alpha taken from the theme. Remote and
                                                                                                                                                                                                        // downloaded photos always show the overlay.
                                                                                                                                                                                                        photoKeyboardOverlay.setBackgroundColor(-16777216);
                                                                                                                                                                                                        photoKeyboardOverlay.setAlpha(photoTheme.getOverlayAlpha());
                                                                                                                                                                                                        if (photoTheme instanceof RemotePhotoTheme) {
                                                                                                                                                                                                            photoKeyboardOverlay.setVisibility(View.VISIBLE);
                                                                                                                                                                                                            // Remote themes load their image by URL into the
                                                                                                                                                                                                            // photo view with Glide.
                                                                                                                                                                                                            Glide.with(serviceContext).load(((RemotePhotoTheme) photoTheme).imageUrl).into(appCompatImageView);
                                                                                                                                                                                                        } else if (photoTheme instanceof DownloadedPhotoTheme) {
                                                                                                                                                                                                            photoKeyboardOverlay.setVisibility(View.VISIBLE);
                                                                                                                                                                                                            DownloadedPhotoTheme downloadedTheme = (DownloadedPhotoTheme) photoTheme;
                                                                                                                                                                                                            List<ThemeInfo> builtInThemes = ThemeFiles.builtInThemes;
                                                                                                                                                                                                            serviceContext.getClass();
                                                                                                                                                                                                            // Downloaded images are read from the themes
                                                                                                                                                                                                            // directory. mkdirs creates the directory if it is
                                                                                                                                                                                                            // missing, so the path can be built; the file name
                                                                                                                                                                                                            // comes from the theme.
                                                                                                                                                                                                            File themesDirectory = ThemeFiles.getThemesDirectory(serviceContext);
                                                                                                                                                                                                            themesDirectory.mkdirs();
                                                                                                                                                                                                            File file = new File(themesDirectory, downloadedTheme.imageFileName);
                                                                                                                                                                                                            Glide.with(serviceContext).load(file).into(appCompatImageView);
                                                                                                                                                                                                        } else if (photoTheme instanceof CustomPhotoTheme) {
                                                                                                                                                                                                            // A custom photo shows the overlay only when its
                                                                                                                                                                                                            // imageColor is -1; any other value sets it GONE.
                                                                                                                                                                                                            photoKeyboardOverlay.setVisibility(((CustomPhotoTheme) photoTheme).imageColor == -1 ? 0 : 8);
                                                                                                                                                                                                            // The custom image's last-modified time goes into an
                                                                                                                                                                                                            // ObjectKey signature. A file rewritten at the same path
                                                                                                                                                                                                            // therefore produces a different signature.
                                                                                                                                                                                                            File imageFile = ThemeStorage.getCustomThemeImage(serviceContext, photoTheme.getId());
                                                                                                                                                                                                            Glide.with(serviceContext).load(imageFile).signature(new ObjectKey("" + imageFile.lastModified())).into(appCompatImageView);
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // The photo view is made visible for every photo
                                                                                                                                                                                                        // theme. A photo theme that is none of the three
                                                                                                                                                                                                        // kinds above has no image loaded into it here.
                                                                                                                                                                                                        appCompatImageView.setVisibility(View.VISIBLE);
                                                                                                                                                                                                        // A top colour other than -1 fills the top
                                                                                                                                                                                                        // background and gives gradientViewTop a
                                                                                                                                                                                                        // top-to-bottom gradient from that colour to colour
                                                                                                                                                                                                        // 0. A top colour of -1 hides the top background and
                                                                                                                                                                                                        // leaves the gradient view as it was.
                                                                                                                                                                                                        int topColor = photoTheme.getTopColor(serviceContext);
                                                                                                                                                                                                        if (topColor != -1) {
                                                                                                                                                                                                            photoKeyboardTopColorBackgroundView.setBackgroundColor(topColor);
                                                                                                                                                                                                            photoKeyboardTopColorBackgroundView.setVisibility(View.VISIBLE);
                                                                                                                                                                                                            gradientViewTop.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, 0}));
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            photoKeyboardTopColorBackgroundView.setVisibility(View.GONE);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // Non-photo themes hide all three photo layers and
                                                                                                                                                                                                        // set a null drawable, so the photo view no longer
                                                                                                                                                                                                        // holds an image from an earlier photo theme.
                                                                                                                                                                                                        photoKeyboardOverlay.setVisibility(View.GONE);
                                                                                                                                                                                                        appCompatImageView.setVisibility(View.GONE);
                                                                                                                                                                                                        photoKeyboardTopColorBackgroundView.setVisibility(View.GONE);
                                                                                                                                                                                                        appCompatImageView.setImageDrawable(null);
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Runs for every theme, so the top background view
                                                                                                                                                                                                    // always has the gradient view to work with.
                                                                                                                                                                                                    photoKeyboardTopColorBackgroundView.setGradientTopView(gradientViewTop);
                                                                                                                                                                                                    // The clipboard page's listener is tied to this
                                                                                                                                                                                                    // controller and runs when the clipboard lazy view
                                                                                                                                                                                                    // inflates.
                                                                                                                                                                                                    lazyView2.setInflateListener(ClipboardView.class, new ClipboardInflateListener(this));
                                                                                                                                                                                                    lazyView20.setInflateListener(WritingAssistantScreen.class, new com.google.gson.internal.b(1, this));
                                                                                                                                                                                                    DeshSoftKeyboard keyboardService = this.service;
                                                                                                                                                                                                    KeyboardActionListener actionListener = this.listener;
                                                                                                                                                                                                    // The language-toggle guide of the new keyboard view
                                                                                                                                                                                                    // gets both guide lazy views and one shared dismiss
                                                                                                                                                                                                    // action. The touch disabler also reports to the
                                                                                                                                                                                                    // same guide and service.
                                                                                                                                                                                                    LanguageToggleGuideController guideController = mainKeyboardView.languageToggleGuide;
                                                                                                                                                                                                    guideController.getClass();
                                                                                                                                                                                                    keyboardService.getClass();
                                                                                                                                                                                                    GuideDismissAction dismissAction = new GuideDismissAction(guideController, keyboardService);
                                                                                                                                                                                                    (guideController.guideView = lazyView8).setInflateListener(View.class, new GuideInflateListener(guideController, dismissAction));
                                                                                                                                                                                                    (guideController.homeGuideView = lazyView9).setInflateListener(View.class, new HomeGuideInflateListener(guideController, dismissAction));
                                                                                                                                                                                                    touchDisabler.setOnTouchListener(new TouchDisablerListener(guideController, keyboardService));
                                                                                                                                                                                                    // Layer type 2 is set on the keyboard view only when
                                                                                                                                                                                                    // hardware acceleration was requested. The preview
                                                                                                                                                                                                    // placer is told the flag either way.
                                                                                                                                                                                                    if (hardwareAccelerated) {
                                                                                                                                                                                                        mainKeyboardView.setLayerType(2, null);
                                                                                                                                                                                                    }
                                                                                                                                                                                                    mainKeyboardView.drawingPreviewPlacerView.setHardwareAcceleratedDrawingEnabled(hardwareAccelerated);
                                                                                                                                                                                                    // Key previews report to the controller's action
                                                                                                                                                                                                    // listener, which is the service, and both the
                                                                                                                                                                                                    // keyboard view and the preview registry keep the
                                                                                                                                                                                                    // service.
                                                                                                                                                                                                    KeyPreviewRegistry.listener = actionListener;
                                                                                                                                                                                                    mainKeyboardView.service = keyboardService;
                                                                                                                                                                                                    KeyPreviewRegistry.service = keyboardService;
                                                                                                                                                                                                    // The effect view and the keyboard view are given
                                                                                                                                                                                                    // references to each other.
                                                                                                                                                                                                    mainKeyboardView.effectRenderView = effectRenderView;
                                                                                                                                                                                                    effectRenderView.setKeyboardView(mainKeyboardView);
                                                                                                                                                                                                    // The same navigation-bar callback as in the
                                                                                                                                                                                                    // early-return branch, now on the new root, since
                                                                                                                                                                                                    // inputViewHolder was replaced above.
                                                                                                                                                                                                    ThemeManager.ThemeKey themeKey4 = this.service.themeManager.themeKey;
                                                                                                                                                                                                    if (themeKey4 == null) {
                                                                                                                                                                                                        ErrorLogger.throwUninitialized("mThemeKey");
                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                    }
                                                                                                                                                                                                    boolean isLightTheme2 = themeKey4.theme.isLight();
                                                                                                                                                                                                    int navigationColor2 = Build.VERSION.SDK_INT >= 24 ? 0 : -16777216;
                                                                                                                                                                                                    View rootView2 = this.inputViewHolder.root;
                                                                                                                                                                                                    AttachCallback attachCallback2 = new AttachCallback(this, isLightTheme2, null, navigationColor2, 0);
                                                                                                                                                                                                    if (rootView2.isAttachedToWindow()) {
                                                                                                                                                                                                        attachCallback2.onAttached(rootView2);
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        rootView2.addOnAttachStateChangeListener(new OnAttachListener(rootView2, attachCallback2));
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // The media page starts hidden, and the binder runs
                                                                                                                                                                                                    // when its lazy view inflates.
                                                                                                                                                                                                    MediaPageController mediaPageController = this.mediaController;
                                                                                                                                                                                                    (mediaPageController.lazyView = lazyView11).setVisibility(View.GONE);
                                                                                                                                                                                                    mediaPageController.lazyView.setInflateListener(View.class, new MediaPageBinder(mediaPageController));
                                                                                                                                                                                                    // The handwriting controller keeps this frame's
                                                                                                                                                                                                    // extra-height spacer and overlay. switchKeyboard
                                                                                                                                                                                                    // later resizes them and shows or hides them.
                                                                                                                                                                                                    HandwritingController handwritingController = this.service.handwritingController;
                                                                                                                                                                                                    handwritingController.getClass();
                                                                                                                                                                                                    handwritingController.extraHeightView = space3;
                                                                                                                                                                                                    handwritingController.overlayView = handwritingOverlay;
                                                                                                                                                                                                    lazyView10.setInflateListener(View.class, new com.google.gson.internal.c_2(this));
                                                                                                                                                                                                    // The bottom padding preference is applied to the
                                                                                                                                                                                                    // new frame's spacers.
                                                                                                                                                                                                    applyBottomPadding(keyboardBinding);
                                                                                                                                                                                                    DeshSoftKeyboard topService = this.service;
                                                                                                                                                                                                    // A new TopViewController is made for each bound
                                                                                                                                                                                                    // view from the service's collaborators. The menu
                                                                                                                                                                                                    // view model and the top section's controller below
                                                                                                                                                                                                    // must come after it, because both read
                                                                                                                                                                                                    // service.topViewController.
                                                                                                                                                                                                    topService.topViewController = new TopViewController(topService, topService.topViewCallbacks, topService.selectionTracker, topService.lorneLio, topService.dialogManager, topService.writingAssistantController, topService.userShortcuts, topService.nativeVoiceTyping, topService.getFeedbackManager(), topService.toolbarController);
                                                                                                                                                                                                    DeshSoftKeyboard menuService = this.service;
                                                                                                                                                                                                    menuService.unifiedMenuViewModel = new UnifiedMenuViewModel(menuService.topViewController);
                                                                                                                                                                                                    // The top bar opens the menu through the service; it shows this input view's lazy menu page.
                                                                                                                                                                                                    menuService.topViewUnifiedMenu = new com.ixtebex.topview.unifiedmenu.UnifiedMenu(lazyView18);
                                                                                                                                                                                                    // The menu page's listener runs when the unified
                                                                                                                                                                                                    // menu lazy view inflates, and it is tied to this
                                                                                                                                                                                                    // controller.
                                                                                                                                                                                                    lazyView18.setInflateListener(UnifiedMenuView.class, new UnifiedMenuInflateListener(this));
                                                                                                                                                                                                    TopViewController topViewController = this.service.topViewController;
                                                                                                                                                                                                    topViewController.getClass();
                                                                                                                                                                                                    keyboardTopSectionView.controller = topViewController;
                                                                                                                                                                                                    // The top section gets both emoji row spacers,
                                                                                                                                                                                                    // clears its suggestion strip and binds to the view
                                                                                                                                                                                                    // state of the new top view controller.
                                                                                                                                                                                                    keyboardTopSectionView.emojiRowSpace = mainFrameBinding.emojiRowSpace;
                                                                                                                                                                                                    keyboardTopSectionView.emojiRowSpaceOffset = space;
                                                                                                                                                                                                    keyboardTopSectionView.suggestionStrip.reset();
                                                                                                                                                                                                    keyboardTopSectionView.bind(topViewController.viewState);
                                                                                                                                                                                                    // A dialog still queued for the previous view is
                                                                                                                                                                                                    // dropped.
                                                                                                                                                                                                    this.service.dialogManager.pendingDialog = null;
                                                                                                                                                                                                    // The dimmer starts hidden, and clicks on it go to
                                                                                                                                                                                                    // DimmerClickListener.
                                                                                                                                                                                                    keyboardDimmer.setOnClickListener(new DimmerClickListener());
                                                                                                                                                                                                    keyboardDimmer.setVisibility(View.GONE);
                                                                                                                                                                                                    // The outline provider is built for this view,
                                                                                                                                                                                                    // installed on it and kept in outlineProvider.
                                                                                                                                                                                                    InputViewOutlineProvider inputViewOutlineProvider = new InputViewOutlineProvider(inputView);
                                                                                                                                                                                                    inputView.setOutlineProvider(inputViewOutlineProvider);
                                                                                                                                                                                                    this.outlineProvider = inputViewOutlineProvider;
                                                                                                                                                                                                    // onInputViewSetUp runs once the top view
                                                                                                                                                                                                    // controller, the menu and the outline exist, but
                                                                                                                                                                                                    // before the remaining controllers below are given
                                                                                                                                                                                                    // their views.
                                                                                                                                                                                                    this.service.onInputViewSetUp();
                                                                                                                                                                                                    // The cricket score controller keeps the banner lazy
                                                                                                                                                                                                    // view, and its listener runs when the banner
                                                                                                                                                                                                    // inflates.
                                                                                                                                                                                                    CricketScoreController cricketScoreController = this.service.qualaRiaScore;
                                                                                                                                                                                                    cricketScoreController.getClass();
                                                                                                                                                                                                    (cricketScoreController.bannerView = keyboardBinding.cricketScoreBannerView).setInflateListener(CricketScoreBannerStackView.class, new CricketBannerInflateListener(cricketScoreController));
                                                                                                                                                                                                    StickerSuggestionsController stickerSuggestionsController = this.service.stickerSuggestions;
                                                                                                                                                                                                    stickerSuggestionsController.getClass();
                                                                                                                                                                                                    (stickerSuggestionsController.suggestionView = lazyView15).setInflateListener(StickerSuggestionsView.class, new StickerSuggestionsInflateListener(stickerSuggestionsController));
                                                                                                                                                                                                    if (this.inputViewHolder != null) {
                                                                                                                                                                                                        Function1<? super GifEvent, Unit> gifListener = GifEvents.listener;
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // The key highlighter keeps the keyboard guide
                                                                                                                                                                                                    // overlay lazy view.
                                                                                                                                                                                                    KeyHighlighter keyHighlighter = this.service.keyHighlighter;
                                                                                                                                                                                                    keyHighlighter.getClass();
                                                                                                                                                                                                    keyHighlighter.guideOverlay = lazyView6;
                                                                                                                                                                                                    // The text sticker controller keeps the canvas lazy
                                                                                                                                                                                                    // view, and its sticker size is read in pixels from
                                                                                                                                                                                                    // R.dimen.text_sticker_size.
                                                                                                                                                                                                    TextStickerController textStickerController = this.service.textStickerManager;
                                                                                                                                                                                                    textStickerController.getClass();
                                                                                                                                                                                                    textStickerController.canvasView = lazyView16;
                                                                                                                                                                                                    lazyView16.setInflateListener(TextStickerCanvas.class, new com.google.gson.internal.b(3, textStickerController));
                                                                                                                                                                                                    textStickerController.stickerSize = lazyView16.getResources().getDimensionPixelSize(R.dimen.text_sticker_size);
                                                                                                                                                                                                    // The affiliate suggestions controller keeps its
                                                                                                                                                                                                    // lazy view. Touches on that view go to a
                                                                                                                                                                                                    // ConsumeTouchListener, and its listener runs on
                                                                                                                                                                                                    // inflation.
                                                                                                                                                                                                    AffiliateSuggestionsController affiliateController = this.service.affiliateSuggestionsController;
                                                                                                                                                                                                    affiliateController.getClass();
                                                                                                                                                                                                    LazyView affiliateView = keyboardBinding.affiliateSuggestionView;
                                                                                                                                                                                                    affiliateController.lazyView = affiliateView;
                                                                                                                                                                                                    ViewUtils.setTouchHandler(affiliateView, new ConsumeTouchListener(1));
                                                                                                                                                                                                    affiliateView.setInflateListener(AffiliateSuggestionsView.class, new AffiliateInflateListener(affiliateController));
                                                                                                                                                                                                    // The translation view gets its controller and the
                                                                                                                                                                                                    // service, and its own ViewInflater is given a
                                                                                                                                                                                                    // callback built around the controller.
                                                                                                                                                                                                    DeshSoftKeyboard translationService = this.service;
                                                                                                                                                                                                    TranslationController translationController = translationService.translationManager;
                                                                                                                                                                                                    translationController.getClass();
                                                                                                                                                                                                    translationView.controller = translationController;
                                                                                                                                                                                                    translationView.service = translationService;
                                                                                                                                                                                                    ViewInflater translationInflater = translationView.viewInflater;
                                                                                                                                                                                                    TranslationInflateCallback translationCallback = new TranslationInflateCallback(translationController);
                                                                                                                                                                                                    translationInflater.getClass();
                                                                                                                                                                                                    // The inflate callback is set only on the main
                                                                                                                                                                                                    // thread. Off the main thread the error is reported
                                                                                                                                                                                                    // and null is returned, even though inputViewHolder
                                                                                                                                                                                                    // already holds the new binding and every controller
                                                                                                                                                                                                    // above already has its views.
                                                                                                                                                                                                    if (ThreadUtils.isMainThread()) {
                                                                                                                                                                                                        translationInflater.inflateCallback = new InflateCallback(0, translationCallback);
                                                                                                                                                                                                        translationController.translationView = translationView;
                                                                                                                                                                                                        DeshSoftKeyboard searchService = this.service;
                                                                                                                                                                                                        // A new MediaSearchController is made around the new
                                                                                                                                                                                                        // search bar lazy view; the previous one is
                                                                                                                                                                                                        // replaced.
                                                                                                                                                                                                        searchService.mediaSearchController = new MediaSearchController(searchService, lazyView7);
                                                                                                                                                                                                        ReviewPromptController reviewPromptController = this.service.reviewPromptController;
                                                                                                                                                                                                        reviewPromptController.getClass();
                                                                                                                                                                                                        (reviewPromptController.promptView = lazyView14).setInflateListener(CustomLayoutPromptView.class, new com.google.gson.internal.b(2, reviewPromptController));
                                                                                                                                                                                                        VellaBexController vellaBexController = this.service.vellaBexController;
                                                                                                                                                                                                        vellaBexController.getClass();
                                                                                                                                                                                                        (vellaBexController.lazyView = lazyView13).setInflateListener(VellaBexView.class, new ControllerBinder(vellaBexController));
                                                                                                                                                                                                        LayoutChooserController layoutChooserController = this.service.layoutChooserController;
                                                                                                                                                                                                        layoutChooserController.getClass();
                                                                                                                                                                                                        // The layout chooser only keeps the menu lazy view;
                                                                                                                                                                                                        // no listener is set for it here.
                                                                                                                                                                                                        layoutChooserController.menuView = keyboardBinding.inputLayoutChooserMenuView;
                                                                                                                                                                                                        StatusController downloadStatusController = this.service.downloadStatusController;
                                                                                                                                                                                                        downloadStatusController.getClass();
                                                                                                                                                                                                        (downloadStatusController.downloadStatusButtonLazyView = keyboardBinding.downloadStatusButton).setInflateListener(View.class, new com.google.gson.internal.m_2(downloadStatusController));
                                                                                                                                                                                                        WritingAssistantController writingAssistantController = this.service.writingAssistantController;
                                                                                                                                                                                                        writingAssistantController.getClass();
                                                                                                                                                                                                        // The writing assistant's minimum height is read in
                                                                                                                                                                                                        // pixels from R.dimen.writing_assistant_min_height.
                                                                                                                                                                                                        // When the page inflates, the controller binds to
                                                                                                                                                                                                        // the screen.
                                                                                                                                                                                                        writingAssistantController.minHeight = lazyView19.getContext().getResources().getDimensionPixelSize(R.dimen.writing_assistant_min_height);
                                                                                                                                                                                                        keyboardBinding.writingAssistantPage.setInflateListener(WritingAssistantScreen.class, view -> writingAssistantController.bind((WritingAssistantScreen) view));
                                                                                                                                                                                                        // The field tooltip controller keeps the tooltip
                                                                                                                                                                                                        // lazy view, and FieldTooltipInitializer runs when
                                                                                                                                                                                                        // that view inflates.
                                                                                                                                                                                                        FieldTooltipController tooltipController = writingAssistantController.tooltipController;
                                                                                                                                                                                                        tooltipController.getClass();
                                                                                                                                                                                                        (tooltipController.fieldTooltipLazyView = lazyView19).setInflateListener(WritingAssistantFieldTooltipView.class, new FieldTooltipInitializer(tooltipController));
                                                                                                                                                                                                        ToastHost toastHost = ToastHost.INSTANCE;
                                                                                                                                                                                                        // The toast host holds the toast lazy view only
                                                                                                                                                                                                        // through a WeakReference, so the host alone does
                                                                                                                                                                                                        // not keep an old input view reachable after the
                                                                                                                                                                                                        // next one replaces it.
                                                                                                                                                                                                        ToastHost.toastViewRef = new WeakReference<>(lazyView17);
                                                                                                                                                                                                        return inputView;
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Exit taken when the thread check above fails.
                                                                                                                                                                                                    LogUtils.reportError("LazyView setInflateListener can only be called on main thread");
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
            }
            // Common failure for any missing child of the input view: the message names the first
            // missing id, and nothing is bound.
            BindingErrors.fail("Missing required view with ID: ".concat(inputView.getResources().getResourceName(missingId)));
            return null;
        }
        // Reached only when the theme manager has no inflater.
        LogUtils.reportError("LazyView not set");
        return null;
    }

    /**
     * Makes MEDIA the current page. MediaTask runs after the other pages are hidden and receives
     * the tab to open.
     */
    public final void showMediaPanel(MediaTab tab) {
        showPage(PanelType.MEDIA, new MediaTask(this, 0, tab));
    }

    /**
     * Sets StickerPanelState.stickersAvailable from whether getLastPack returns a pack, then opens
     * the sticker tab like any other media tab.
     */
    public final void showStickerPanel(MediaTab.Sticker tab) {
        StickerPanelState.stickersAvailable = StickerPanelState.getLastPack() != null;
        showMediaPanel(tab);
    }

    /**
     * The handwriting model is cleared first. It is loaded again only when the input view is not
     * hidden and the keyboard's mode is 2001, taken from the current language's getModel(10). When
     * forced, or when that keyboard is on screen, a change in whether a model exists rebuilds the
     * keyboard; otherwise every key is invalidated so it redraws.
     */
    public final void handleHandwritingMode(boolean forceUpdate) {
        HandwritingModelHolder.setModel(null);
        if (!this.service.isInputViewHidden()) {
            KeyboardModel keyboard = getKeyboard();
            if (keyboard != null) {
                KeyboardId keyboardId = keyboard.id;
                if (keyboardId.mode == 2001) {
                    HandwritingModelHolder.setModel(this.service.languageManager.currentLanguage.getModel(10));
                    if (forceUpdate || isKeyboardModeOneOf(2001)) {
                        // Example: a keyboard built with hasHandwritingModel false while a model
                        // is now found differs, so switchKeyboard(2001) builds a new one. When
                        // both agree, only the keys redraw.
                        if (keyboardId.hasHandwritingModel != (HandwritingModelHolder.model != null)) {
                            switchKeyboard(2001);
                            return;
                        }
                        // Reads the view's keyboard field directly. With none set there is nothing
                        // to redraw.
                        BaseKeyboardView keyboardView = this.inputViewHolder.mainKeyboardFrame.keyboardView;
                        KeyboardModel shownKeyboard = keyboardView.keyboard;
                        if (shownKeyboard == null) {
                            return;
                        }
                        for (KeyInfo key : shownKeyboard.sortedKeys) {
                            keyboardView.invalidateKey(key);
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the first promoted item from the remote config entry promoted_items that passes every
     * filter, then loads its animated icon into the top bar. Nothing happens while the top view's
     * state tracker is busy.
     */
    public final void loadPromotedItem() {
        DeshSoftKeyboard keyboardService = this.service;
        PromotedItemController promotedController = this.promotedItemsController;
        TopViewController topViewController = keyboardService.topViewController;
        EditorInfo currentInputEditorInfo = keyboardService.getCurrentInputEditorInfo();
        topViewController.getClass();
        // These getClass calls throw NullPointerException when the editor info, the top view
        // controller or the promoted-items controller is null, before any other work starts.
        currentInputEditorInfo.getClass();
        promotedController.getClass();
        if (topViewController.stateTracker.isBusy()) {
            return;
        }
        PromotedItemRepository repository = PromotedItemRepository.getInstance();
        PackageManager packageManager = repository.packageManager;
        // The list is parsed with the repository's item list type. A parsing failure is recorded
        // to Crashlytics and printed, items stays null, and the method goes on to clear the icon.
        String itemsJson = RemoteConfig.getString("promoted_items");
        ArrayList items = null;
        try {
            items = (ArrayList) JsonUtils.parser.fromJson(itemsJson, repository.itemListType);
        } catch (Exception e) {
            AppModule.getFirebaseCrashlytics().recordException(e);
            e.printStackTrace();
        }
        PromotedItem selectedItem = null;
        if (items != null) {
            int index = 0;
            while (true) {
                if (index >= items.size()) {
                    break;
                }
                PromotedItem candidate = (PromotedItem) items.get(index);
                // A candidate is skipped when 11771 lies outside its min-to-max version, when the
                // user is premium and the item is not for premium users, when it is inactive, or
                // when the preference under its toString() is true. It is also skipped when it
                // hides itself once installed and its package is installed, when it does not match
                // this editor, when its requirements are not met, or when it is excluded. Both
                // bounds are inclusive: min and max of 11771 pass.
                if (11771 < candidate.getMinVersion() || 11771 > candidate.getMaxVersion() || ((BillingManager.isPremium() && !candidate.isShownToPremium()) || !candidate.isActive() || repository.prefs.getBoolean(candidate.toString(), false) || (candidate.hideIfInstalled() && PromotedItemRepository.isAppInstalled(packageManager, candidate.getPackageName())) || !candidate.matchesEditor(currentInputEditorInfo) || !candidate.meetsRequirements(packageManager) || candidate.isExcluded(packageManager))) {
                    index++;
                } else {
                    // Only the chosen item logs PROMOTED_ITEM_REQUESTED; skipped items log
                    // nothing, and the scan stops at the first match.
                    Analytics.logEventWithLabel(AnalyticsEvent.PROMOTED_ITEM_REQUESTED, candidate.getAnalyticsLabel());
                    selectedItem = candidate;
                    break;
                }
            }
        }
        // With no item, or an item without an icon URL, the promoted icon goes back to None and
        // the top view refreshes. An icon URL equal to the one already set does nothing. Since the
        // URL is stored before loading starts, a second call during a load does not start another.
        if (selectedItem == null || selectedItem.getIconUrl() == null) {
            topViewController.promotedIconState = PromotedIconState.None.INSTANCE;
            topViewController.refresh();
        } else if (ErrorLogger.areEqual(topViewController.promotedIconUrl, selectedItem.getIconUrl())) {
        } else {
            topViewController.promotedIconUrl = selectedItem.getIconUrl();
            Context context = topViewController.context;
            String iconUrl = selectedItem.getIconUrl();
            String cacheKey = selectedItem.getIconUrl();
            // Lottie loads the composition from the URL, using the same URL as its cache key.
            // Success hands the item and the controller to IconLoadedListener; failure goes to
            // IconLoadFailedListener.
            LottieTask<LottieComposition> compositionTask = LottieCompositionFactory.fromUrl(context, iconUrl, cacheKey);
            compositionTask.addListener(new IconLoadedListener(topViewController, selectedItem, promotedController));
            compositionTask.addFailureListener(new IconLoadFailedListener(topViewController));
        }
    }

    /**
     * recapitalizeMode is stored on the state before onUpdateShiftState runs, so the update sees
     * the value passed in.
     */
    public final void requestUpdatingShiftState(int autoCapsFlags, int recapitalizeMode) {
        KeyboardState keyboardState = this.stateManager;
        keyboardState.recapitalizeMode = recapitalizeMode;
        keyboardState.onUpdateShiftState(autoCapsFlags, recapitalizeMode);
    }

    /**
     * Reads keyboard_bottom_padding (default 0) and shows spacers to match: 1 shows v8dp1, 2 shows
     * v16dp, 3 shows v8dp1 and v16dp, and 4 shows all three. 0 and any other value show none. All
     * three spacers are hidden first, so a lower setting removes spacers left by a higher one.
     */
    public final void applyBottomPadding(KeyboardBinding view) {
        MainFrameBinding mainFrameBinding = view.mainKeyboardFrame;
        View view2 = mainFrameBinding.v8dp1;
        View view3 = mainFrameBinding.v8dp2;
        View view4 = mainFrameBinding.v16dp;
        Settings settings = Settings.instance;
        this.keyboardBottomPadding = settings.prefs.getInt("keyboard_bottom_padding", 0);
        view4.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        // When R.bool.ignore_bottom_padding_setting is true, the preference value is still stored
        // in keyboardBottomPadding but every spacer stays hidden.
        if (view.root.getResources().getBoolean(R.bool.ignore_bottom_padding_setting)) {
            return;
        }
        int paddingMode = this.keyboardBottomPadding;
        if (1 == paddingMode) {
            view2.setVisibility(View.VISIBLE);
            return;
        }
        if (2 == paddingMode) {
            view4.setVisibility(View.VISIBLE);
            return;
        }
        if (3 == paddingMode) {
            view2.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        } else if (4 == paddingMode) {
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the keyboard of a mode on screen; KeyboardState and several methods here call it. It
     * recomputes the shared KeySizes, returns to the keys page, shows or hides the handwriting
     * panel, sets the keyboard on the view and the top section, then refreshes the toolbar, top
     * padding and previews. It needs a bound view and a builder from startInput.
     */
    public final void switchKeyboard(int keyboardMode) {
        // Any mode other than 2001 drops the handwriting model. handleHandwritingMode sets a model
        // again only for 2001.
        if (keyboardMode != 2001) {
            HandwritingModelHolder.setModel(null);
        }
        ThemeManager.ThemeKey themeKey = this.service.themeManager.themeKey;
        if (themeKey == null) {
            ErrorLogger.throwUninitialized("mThemeKey");
            throw null;
        }
        Context themeContext = themeKey.context;
        Resources resources2 = themeContext.getResources();
        resources2.getClass();
        DisplayMetrics displayMetrics = resources2.getDisplayMetrics();
        // Sizes in dp become pixels with the theme's display metrics and are clamped to at least 1
        // pixel. Example at density 2.0: padding 12, icon 48, width 80 + 12 = 92, height 100 + 12
        // = 112.
        float fApplyDimension = TypedValue.applyDimension(1, 6.0f, displayMetrics);
        int padding = fApplyDimension >= 1.0f ? (int) fApplyDimension : 1;
        KeySizes.padding = padding;
        float fApplyDimension2 = TypedValue.applyDimension(1, 24.0f, displayMetrics);
        int iconSize = fApplyDimension2 < 1.0f ? 1 : (int) fApplyDimension2;
        KeySizes.iconSize = iconSize;
        float fApplyDimension3 = TypedValue.applyDimension(1, 40.0f, displayMetrics);
        int width = (fApplyDimension3 < 1.0f ? 1 : (int) fApplyDimension3) + padding;
        float fApplyDimension4 = TypedValue.applyDimension(1, 50.0f, displayMetrics);
        int height = (fApplyDimension4 < 1.0f ? 1 : (int) fApplyDimension4) + padding;
        // A tenth of the screen width caps the key size. On a 1080 px screen, 108 is above 92, so
        // the dp sizes stay. On a 720 px screen at density 3.0 the width 120 + 18 = 138 is above
        // 72, so width becomes 72 and height becomes the qwerty key height minus half the vertical
        // gap.
        int screenKeyWidth = ScreenUtils.getScreenWidth(themeContext) / 10;
        int keyGap = (int) resources2.getDimension(R.dimen.config_key_vertical_gap_qwerty);
        int keyHeight = ((int) resources2.getDimension(R.dimen.config_key_height_qwerty)) - (keyGap / 2);
        if (screenKeyWidth < width) {
            width = screenKeyWidth;
            height = keyHeight;
        }
        // Preview sizes add the padding once more on top of key sizes that already include it: 92
        // by 112 gives previews of 104 by 124.
        KeySizes.previewWidth = width + padding;
        KeySizes.previewHeight = padding + height;
        KeySizes.keyWidth = width;
        KeySizes.keyHeight = height;
        Settings settings = Settings.instance;
        SettingsValues settingsValues = settings.values;
        // The keys page is made current before the keyboard is swapped, so every other page is
        // already hidden when the new keyboard appears.
        showPage(PanelType.MAIN_KEYBOARD, new MainKeyboardTask(0, this));
        MainKeyboardView mainKeyboardView = this.inputViewHolder.mainKeyboardFrame.keyboardView;
        // The keyboard shown before the swap. Null means this is the first keyboard on this view,
        // which clears the preview cache below.
        KeyboardModel keyboard = mainKeyboardView.getKeyboard();
        KeyboardModel newKeyboard = this.keyboardBuilder.getKeyboard(keyboardMode);
        // The keyboard the builder returns decides the handwriting panel: id mode 2000 shows it,
        // and any other mode hides it.
        if (newKeyboard.id.mode == 2000) {
            // The handwriting lazy view is reached through the service's mKeyboardSwitcher and is
            // inflated before the controller's binding is read. That binding must be set by then,
            // or throwUninitialized is called.
            this.service.mKeyboardSwitcher.inputViewHolder.mainKeyboardFrame.handwritingView.setVisibility(View.VISIBLE);
            this.service.mKeyboardSwitcher.inputViewHolder.mainKeyboardFrame.handwritingView.inflate(View.class);
            HandwritingController handwritingController = this.service.handwritingController;
            Resources resources3 = this.service.getResources();
            // The toolbar is one scaled key row tall and the extra space is three rows. Example: a
            // key height of 50 px at scale 1.2 gives a 60 px toolbar and 180 px of extra height.
            int rowHeight = (int) (resources3.getDimension(R.dimen.config_key_height_qwerty) * settings.getKeyHeightScale(resources3));
            int extraHeight = rowHeight * 3;
            HandwritingBinding handwritingBinding = handwritingController.binding;
            if (handwritingBinding == null) {
                ErrorLogger.throwUninitialized("binding");
                throw null;
            }
            ViewExtensionsHolder.setHeight(handwritingBinding.toolbar, rowHeight);
            View view = handwritingController.extraHeightView;
            if (view == null) {
                ErrorLogger.throwUninitialized("vHandwritingExtraHeight");
                throw null;
            }
            ViewExtensionsHolder.setHeight(view, extraHeight);
            HandwritingBinding handwritingBinding2 = handwritingController.binding;
            if (handwritingBinding2 == null) {
                ErrorLogger.throwUninitialized("binding");
                throw null;
            }
            handwritingBinding2.root.setVisibility(View.VISIBLE);
            View view2 = handwritingController.extraHeightView;
            if (view2 == null) {
                ErrorLogger.throwUninitialized("vHandwritingExtraHeight");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);
            View view3 = handwritingController.overlayView;
            if (view3 == null) {
                ErrorLogger.throwUninitialized("vHandwritingOverlay");
                throw null;
            }
            view3.setVisibility(View.VISIBLE);
            handwritingController.resetCanvas();
            // The recognition session is created once per controller and then kept. ModelManager
            // is a singleton created lazily on the application context the first time any session
            // needs it.
            if (handwritingController.session == null) {
                if (ModelManager.instance == null) {
                    ModelManager.instance = new ModelManager(AppModule.getAppContext());
                }
                ModelManager recognizer = ModelManager.instance;
                Objects.requireNonNull(recognizer);
                handwritingController.session = new RecognitionHandler(recognizer);
            }
            // onShown runs, isActive is set, and then the session starts.
            handwritingController.onShown();
            handwritingController.isActive = true;
            RecognitionHandler session = handwritingController.session;
            if (session != null) {
                session.start();
            }
            HandwritingBinding handwritingBinding3 = handwritingController.binding;
            if (handwritingBinding3 == null) {
                ErrorLogger.throwUninitialized("binding");
                throw null;
            }
            // The close button gets an ActionRunnable built with 4 and the controller.
            ViewUtils.setOnClickAction(handwritingBinding3.closeButton, new ActionRunnable(4, handwritingController));
        } else {
            this.service.mKeyboardSwitcher.inputViewHolder.mainKeyboardFrame.handwritingView.setVisibility(View.GONE);
            // The controller's hooks are touched only when the handwriting view was already
            // inflated. Before that, onHidden is not called and the two views are left as they
            // are.
            if (this.service.mKeyboardSwitcher.inputViewHolder.mainKeyboardFrame.handwritingView.getInflatedView(View.class) != null) {
                HandwritingController handwritingController2 = this.service.handwritingController;
                handwritingController2.onHidden();
                View view4 = handwritingController2.extraHeightView;
                if (view4 == null) {
                    ErrorLogger.throwUninitialized("vHandwritingExtraHeight");
                    throw null;
                }
                view4.setVisibility(View.GONE);
                View view5 = handwritingController2.overlayView;
                if (view5 == null) {
                    ErrorLogger.throwUninitialized("vHandwritingOverlay");
                    throw null;
                }
                view5.setVisibility(View.GONE);
            }
        }
        // The new keyboard goes to the keyboard view and to the top section, and then the service
        // is told the view changed.
        mainKeyboardView.setKeyboard(newKeyboard);
        this.inputViewHolder.keyboardTopSectionView.setKeyboard(newKeyboard);
        this.service.onKeyboardViewChanged();
        ToolbarController toolbarController = this.service.toolbarController;
        // The toolbar refreshes only while ToolbarController.enabled is set.
        if (ToolbarController.enabled) {
            toolbarController.refresh();
        } else {
            toolbarController.getClass();
        }
        // The root takes the top padding built into the new keyboard.
        this.inputViewHolder.root.setKeyboardTopPadding(newKeyboard.topPadding);
        // Preview popups follow the settings values read near the start of this call.
        mainKeyboardView.setKeyPreviewPopupEnabled(settingsValues.keyPreviewPopupEnabled);
        // First keyboard on this view: preview views cached from earlier are cleared.
        if (keyboard == null) {
            KeyPreviewView.viewCache.clear();
        }
        // Only alphabet keyboards are remembered, so lastKeyboard survives trips to the symbol
        // pages.
        if (newKeyboard.isAlphabetKeyboard()) {
            this.lastKeyboard = newKeyboard;
        }
    }

    /**
     * Tells the service that a panel was requested, then maps each KeyboardPanel value to its
     * page. Emoji, more emoji, sticker and GIF open the media page on their tab; the other listed
     * values open their own page with their own task. Values not listed do nothing after
     * onPanelRequested.
     */
    public final void showPanel(KeyboardPanel panel) {
        this.service.onPanelRequested();
        switch (panel) {
            case EMOJI:
                showMediaPanel(MediaTab.Emoji.MAIN);
                break;
            case MORE_EMOJI:
                showMediaPanel(MediaTab.Emoji.MORE);
                break;
            case STICKER:
                showStickerPanel(MediaTab.Sticker.DEFAULT);
                break;
            case GIF:
                showMediaPanel(MediaTab.Gif.INSTANCE);
                break;
            case CLIPBOARD:
                showPage(PanelType.CLIPBOARD, new ClipboardTask(0, this));
                break;
            case UNIFIED_MENU:
                showPage(PanelType.UNIFIED_MENU, new UnifiedMenuTask(this));
                break;
            case PROMOTED_APP:
                showPage(PanelType.PROMOTED_APP, new PromotedAppTask(this));
                break;
            case WRITING_ASSISTANT:
                showPage(PanelType.WRITING_ASSISTANT, new WritingAssistantTask(this));
                break;
            default:
                break;
        }
    }

    /**
     * Ignored when the current layout reports no caps support. Otherwise the caps mode is stored
     * globally in CapsState.mode and the current keyboard's mode is switched to again, so the
     * keyboard is rebuilt. With no keyboard on the view, only the mode is stored.
     */
    public final void onCapsChanged(int capsMode) {
        if (this.stateManager.keyboardLayout.getSupportsCaps()) {
            CapsState.mode = capsMode;
            KeyboardModel keyboard = getKeyboard();
            KeyboardId keyboardId = keyboard == null ? null : keyboard.id;
            if (keyboardId != null) {
                switchKeyboard(keyboardId.mode);
            }
        }
    }

    /**
     * Makes panelType current. For any page other than the keys, the keys are hidden; every page
     * except the chosen one is hidden, and the service hears onLeaveMainKeyboard. The runnable
     * then shows the chosen page, and onKeyboardViewChanged follows when the page changed or is
     * not the keys. Nothing here makes the keys visible again; for MAIN_KEYBOARD that is left to
     * the runnable. A bound view is required.
     */
    public final void showPage(PanelType panelType, Runnable runnable) {
        // Compared before currentPage is overwritten, so a repeated MAIN_KEYBOARD call ends
        // without onKeyboardViewChanged.
        boolean pageChanged = this.currentPage != panelType;
        this.currentPage = panelType;
        PanelType panelType2 = PanelType.MAIN_KEYBOARD;
        if (panelType != panelType2) {
            // INVISIBLE is used instead of GONE, so the keyboard view, its frame and the
            // bottom space keep their measured size in the layout while another page is on screen.
            this.inputViewHolder.mainKeyboardFrame.keyboardView.setVisibility(View.INVISIBLE);
            this.inputViewHolder.mainKeyboardFrame.root.setVisibility(View.INVISIBLE);
            this.inputViewHolder.keyboardBottomSpace.setVisibility(View.INVISIBLE);
            // Effects drawn over the keys are cleared and the active guide is dismissed. The home
            // input-layout selector guide uses its own dismissal call.
            this.inputViewHolder.effectRenderView.clear();
            LanguageToggleGuideController guideController = this.inputViewHolder.mainKeyboardFrame.keyboardView.languageToggleGuide;
            ActiveGuide activeGuide = guideController.activeGuide;
            if ((activeGuide == null ? null : activeGuide.type) == GuideCatalog.Type.HOME_INPUT_LAYOUT_SELECTOR) {
                guideController.dismissHomeSelector();
            } else {
                guideController.dismiss();
            }
            // Affiliate suggestions are marked hidden and their view set GONE. The lazy view must
            // have been given to the controller in createInputView, or throwUninitialized is
            // called.
            AffiliateSuggestionsController affiliateController = this.service.affiliateSuggestionsController;
            affiliateController.isHidden = true;
            View view = affiliateController.lazyView;
            if (view == null) {
                ErrorLogger.throwUninitialized("lazyView");
                throw null;
            }
            view.setVisibility(View.GONE);
        }
        // Each block from here hides one page when that page is not the requested one.
        if (panelType != PanelType.MEDIA) {
            MediaPageController mediaPageController = this.mediaController;
            mediaPageController.lazyView.setVisibility(View.GONE);
            mediaPageController.onHidden();
        }
        if (panelType != PanelType.UNIFIED_MENU) {
            this.inputViewHolder.unifiedMenuView.setVisibility(View.GONE);
            // The menu view model is asked to close only when the menu view was inflated and is
            // not already closed.
            UnifiedMenuView unifiedMenuView = this.inputViewHolder.unifiedMenuView.getInflatedView(UnifiedMenuView.class);
            if (unifiedMenuView != null) {
                UnifiedMenuViewModel viewModel = unifiedMenuView.viewModel;
                if (viewModel == null) {
                    ErrorLogger.throwUninitialized("viewModel");
                    throw null;
                }
                if (!viewModel.isClosed()) {
                    viewModel.closeRequested.setValue(Boolean.TRUE);
                }
            }
        }
        if (panelType != PanelType.CLIPBOARD) {
            this.inputViewHolder.clipboardView.setVisibility(View.GONE);
        }
        if (panelType != PanelType.WRITING_ASSISTANT) {
            // Visibility is read before the page is hidden, so the cleanup below runs only when
            // the writing assistant was on screen and inflated.
            boolean wasVisible = this.inputViewHolder.writingAssistantPage.getVisibility() == 0;
            this.inputViewHolder.writingAssistantPage.setVisibility(View.GONE);
            WritingAssistantScreen writingAssistantScreen = this.inputViewHolder.writingAssistantPage.getInflatedView(WritingAssistantScreen.class);
            if (writingAssistantScreen != null && wasVisible) {
                WritingAssistantController controller = writingAssistantScreen.controller;
                if (controller == null) {
                    ErrorLogger.throwUninitialized("controller");
                    throw null;
                }
                // Cleanup drops the pending request, hides the tooltip and, on a background
                // thread, cancels HTTP calls tagged writing_assistant_suggestion_fetch.
                controller.pendingRequest = null;
                controller.tooltipController.hide();
                CoroutineScope requestScope = WritingAssistantRequests.scope;
                HttpClient dispatcher = HttpClientFactory.get();
                dispatcher.getClass();
                ThreadUtils.runInBackground(new CancelTagTask(dispatcher, 3, "writing_assistant_suggestion_fetch"));
                DeshSoftKeyboard controllerService = controller.service;
                KeyboardBinding switcherBinding = controllerService.mKeyboardSwitcher.inputViewHolder;
                // Key code -25 is sent only while the service's switcher binding still reports the
                // page as shown.
                if (switcherBinding != null && switcherBinding.writingAssistantPage.isShown()) {
                    KeyEventSender.sendKeyEvent(controllerService, -25, -1, -1, false);
                }
            }
        }
        if (panelType != PanelType.PROMOTED_APP) {
            this.inputViewHolder.promotedAppView.setVisibility(View.GONE);
        }
        // onLeaveMainKeyboard is sent for every non-key page, including a move from one panel
        // straight to another.
        if (panelType != panelType2) {
            this.service.onLeaveMainKeyboard();
        }
        // The task runs after all the hiding, so it can show its page without a block above hiding
        // it again.
        runnable.run();
        if (pageChanged || panelType != panelType2) {
            this.service.onKeyboardViewChanged();
        }
    }

    /**
     * Called once from the service's onCreate: the controller keeps the service, which also hears
     * the keys, and its keyboard state reports page and shift changes back to switchKeyboard.
     */
    public final void init(DeshSoftKeyboard service) {
        this.service = service;
        this.listener = service;
        this.stateManager = new KeyboardState(this);
        // The media and promoted-item controllers exist from init on, before any view;
        // createInputView later hands them their lazy views.
        this.mediaController = new MediaPageController(service);
        this.promotedItemsController = new PromotedItemController();
    }

    /** Mode of the shown keyboard (page and shift), or the plain alphabet when none is shown. */
    public final int getKeyboardState() {
        KeyboardModel keyboard = getKeyboard();
        return keyboard == null ? KeyboardId.MODE_ALPHABET : keyboard.id.mode;
    }

    /** The input layout the keys come from, as KeyboardLayoutType values it. */
    public final int getInputState() {
        return InputLayouts.getCurrent().getValue();
    }

    /**
     * Presses and releases go straight to KeyboardState, which may call back into switchKeyboard
     * through this controller.
     */
    public final void onPressKey(int code, boolean isSinglePointer, int autoCapsFlags, int recapitalizeMode) {
        this.stateManager.onPressKey(code, isSinglePointer, autoCapsFlags, recapitalizeMode);
    }

    public final void onReleaseKey(int code, boolean withSliding, int autoCapsFlags, int recapitalizeMode) {
        this.stateManager.onReleaseKey(code, withSliding, autoCapsFlags, recapitalizeMode);
    }

    /**
     * Other key input events also go straight to KeyboardState with the current caps flags.
     */
    public final void onEvent(KeyInput input, int autoCapsFlags, int recapitalizeMode) {
        this.stateManager.onEvent(input, autoCapsFlags, recapitalizeMode);
    }

    /**
     * Builds the keyboards again for the current editor and input layout, keeping the page and
     * shift state. Nothing happens before the input view exists.
     */
    public final void reloadKeyboard() {
        reloadLayout(this.service.getCurrentAutoCapsState(), this.service.getCurrentRecapitalizeState());
    }

    /**
     * Saves the current page and shift state, then runs startInput again, which replaces the
     * builder and restores the saved state once. It returns with nothing saved when either the
     * view or the builder is missing.
     */
    public final void reloadLayout(int autoCapsFlags, int recapitalizeMode) {
        if (this.inputViewHolder == null || this.keyboardBuilder == null) {
            return;
        }
        this.stateManager.onSaveKeyboardState();
        startInput(this.service.getCurrentInputEditorInfo(), autoCapsFlags, recapitalizeMode);
    }

    /** Back to the alphabet page for a restart in the same editor. */
    public final void resetKeyboardState(int autoCapsFlags, int recapitalizeMode) {
        this.stateManager.setAlphabetKeyboard(autoCapsFlags, recapitalizeMode);
    }

    /** Height of the bound input view, 0 before it is created or laid out. */
    public final int getKeyboardHeight() {
        InputView inputView = getInputView();
        return inputView == null ? 0 : inputView.getHeight();
    }

    /**
     * A rotation rebuilds the keyboards, because the builder reads the screen width, and keeps the
     * page through the saved state.
     */
    public final void onOrientationChanged() {
        reloadKeyboard();
    }

    /**
     * Closes the keyboard view when one is bound. Nothing else, such as the page or the shift
     * state, is reset.
     */
    public final void onHideWindow() {
        MainKeyboardView mainKeyboardView = getMainKeyboardView();
        if (mainKeyboardView != null) {
            mainKeyboardView.closing();
        }
    }

    /**
     * Finishing the input view closes the keyboard view the same way hiding the window does.
     */
    public final void onFinishInputView() {
        onHideWindow();
    }

    /**
     * May be null before createInputView and after destroy.
     */
    public final KeyboardBinding getBinding() {
        return this.inputViewHolder;
    }

    /**
     * Same view as getInputView, typed as a plain View.
     */
    public final View getRootView() {
        return getInputView();
    }

    /** The frame holding the keys; null until createInputView has bound a view. */
    public final ViewGroup getKeyboardContainer() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        return keyboardBinding == null ? null : keyboardBinding.mainKeyboardFrame.root;
    }

    /** True while the keys are the page shown, including before the first showPage. */
    public final boolean isKeyboardPanelShown() {
        return this.currentPage == null || this.currentPage == PanelType.MAIN_KEYBOARD;
    }

    /**
     * True only after a showPage call for MEDIA; null or any other page gives false.
     */
    public final boolean isMediaPanelShown() {
        return this.currentPage == PanelType.MEDIA;
    }

    /** Back to the keys, with every other page hidden, as each input view starts. */
    public final void resetPanels() {
        if (this.inputViewHolder != null) {
            showPage(PanelType.MAIN_KEYBOARD, new MainKeyboardTask(0, this));
        }
    }

    /** Ten seconds after the input view closed: the key previews built so far are let go. */
    public final void onIdleCleanup() {
        KeyPreviewView.viewCache.clear();
    }

    /** The service is going away: the bound view and the previews are let go. */
    public final void destroy() {
        // onHideWindow runs before the binding is cleared, so the view still held gets closed
        // first.
        onHideWindow();
        this.inputViewHolder = null;
        KeyPreviewView.viewCache.clear();
    }

    /** Using the language key ends the guide that points at it. */
    public final void onCodeInput(int code) {
        MainKeyboardView mainKeyboardView = getMainKeyboardView();
        if (code == InputLayouts.CODE_LANGUAGE_KEY && mainKeyboardView != null) {
            mainKeyboardView.languageToggleGuide.dismiss();
        }
        // The media keys of the top bar and the search bar open the media page on their tab.
        if ((code == -17 || code == -201 || code == -203) && this.service.mediaSearchController != null
                && this.service.mediaSearchController.searcher != null) {
            // From the search bar: the bar closes and typing goes back to the editor.
            this.service.mediaSearchController.release();
            this.service.detachEditText();
        }
        // -17, -201 and -203 open the emoji, GIF and sticker panels. They are checked after any
        // open search bar has been released above.
        if (code == -17) {
            showPanel(KeyboardPanel.EMOJI);
        } else if (code == -201) {
            showPanel(KeyboardPanel.GIF);
        } else if (code == -203) {
            showPanel(KeyboardPanel.STICKER);
        } else if (code == -200) {
            // -200: the top bar opened the unified menu.
            showPanel(KeyboardPanel.UNIFIED_MENU);
        } else if (code == -25) {
            // -25 closes the page on screen (the clipboard's back) and brings the keys back.
            resetPanels();
        }
    }

    /** Text changed other than by a key (gesture, emoji, paste): the shift follows the new text. */
    public final void onTextChanged() {
        requestUpdatingShiftState(this.service.getCurrentAutoCapsState(), this.service.getCurrentRecapitalizeState());
    }

    /** The key height multiplier the keyboards are built with. */
    public final Float getScale() {
        // Read from the settings and the service's resources on each call; nothing is cached here.
        return Settings.instance.getKeyHeightScale(this.service.getResources());
    }

    /** Where dialogs over the keyboard are placed; null until createInputView has bound a view. */
    public final ViewGroup getOverlayContainer() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        return keyboardBinding == null ? null : keyboardBinding.dialogHolder;
    }

    /** Height of the drawn part of the input view, from the top section down to the bottom. */
    public final int getVisibleHeight() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        if (keyboardBinding == null) {
            return 0;
        }
        // Example: a root 900 px tall with the top section at y 120 gives 780. With no binding,
        // the result is 0.
        return keyboardBinding.root.getHeight() - keyboardBinding.keyboardTopSectionView.getTop();
    }

    /** Set by the service on each selection update: whether the cursor moved on its own. */
    public boolean selectionMoved;

    /** The emoji row over the keys; made with the input view, shown while the setting is on. */
    public EmojiRow emojiRow;

    /** Holds the touchable part of the input view that the service last computed. */
    public final InsetsHelper insetsHelper = new InsetsHelper();

    /** Holds the window insets that onComputeInsets computed for the input view. */
    public final class InsetsHelper {
        /**
         * bounds spans the root's width and runs from the visible top inset down to the root's
         * height, in the root's own coordinates. Without a bound view, bounds keeps its previous
         * value.
         */
        public final void apply(android.inputmethodservice.InputMethodService.Insets insets) {
            KeyboardBinding keyboardBinding = KeyboardViewController.this.inputViewHolder;
            if (keyboardBinding == null) {
                return;
            }
            View root = keyboardBinding.root;
            KeyboardViewController.this.bounds = new Rect(0, insets.visibleTopInsets, root.getWidth(), root.getHeight());
        }
    }

    /**
     * Always the same helper instance, created with the controller.
     */
    public final InsetsHelper getInsetsHelper() {
        return this.insetsHelper;
    }

    /**
     * Only stores the flag; nothing here reads it.
     */
    public final void setSelectionMoved(boolean moved) {
        this.selectionMoved = moved;
    }

    /** The keyboard is built again in the current shift state, e.g. after a layout toggle. */
    public final void onToggleRequested(int autoCapsFlags, int recapitalizeMode) {
        // Does nothing while no view or builder exists, because reloadLayout returns early in that
        // case.
        reloadLayout(autoCapsFlags, recapitalizeMode);
    }

    /** A new input start does not restore the page saved for the previous field. */
    public final void resetLayoutState() {
        this.stateManager.savedKeyboardState.isValid = false;
    }

    /** A new editor: the page of the previous one is closed. */
    public final void onStartInput() {
        // Runs through resetPanels, so nothing happens before a view is bound.
        resetPanels();
    }

    /** The game page; null before createInputView has bound a view. */
    public final LazyView getGameStub() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        // Found with findViewById on the root and cast to LazyView; the result is null when the
        // layout has no gameView.
        return keyboardBinding == null ? null : (LazyView) keyboardBinding.root.findViewById(R.id.gameView);
    }

    /** The view the game is shown in: the game page, inflated. */
    public static View getGameHost(DeshSoftKeyboard service) {
        // Inflates the game stub of the service's switcher and relies on a bound view, because
        // getGameStub returns null otherwise.
        return service.mKeyboardSwitcher.getGameStub().inflate(View.class);
    }

    /** The emoji row, made on first use once an input view is bound. */
    public final EmojiRow getEmojiRow() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        // Created on the first call after a view is bound and added to the top section. emojiRow
        // is assigned before applyEmojiRowSetting runs; that method calls back into this one, and
        // with the field already set the nested call returns the row instead of creating another.
        if (this.emojiRow == null && keyboardBinding != null) {
            EmojiRow row = new EmojiRow(this.service, null);
            row.keyboard = this.service;
            row.emojiRowAdapter = new EmojiRowAdapter(this.service);
            row.binding.rvEmojiRow.setAdapter(row.emojiRowAdapter);
            keyboardBinding.keyboardTopSectionView.addEmojiRow(row);
            this.emojiRow = row;
            applyEmojiRowSetting(Settings.getInstance().getCurrent());
        }
        return this.emojiRow;
    }

    /**
     * Because this goes through getEmojiRow, applying the setting creates the row when a view is
     * bound and none exists yet. With no view bound it does nothing.
     */
    public final void applyEmojiRowSetting(SettingsValues values) {
        EmojiRow row = getEmojiRow();
        if (row != null) {
            row.setVisibility(values.emojiRowEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Also goes through getEmojiRow, so a reload can be the call that creates the row; with no
     * view bound it does nothing.
     */
    public final void refreshEmojiRowData() {
        EmojiRow row = getEmojiRow();
        if (row != null) {
            row.reloadEmojis();
        }
    }

    /** The popup of an emoji's variants over the keys; none is shown by the input view. */
    public final View getEmojiPopup() {
        return null;
    }

    /** Where inline (autofill) suggestions are shown: the top section's autofill strip. */
    public final ViewGroup getInlineSuggestionsView() {
        KeyboardBinding keyboardBinding = this.inputViewHolder;
        if (keyboardBinding == null) {
            return null;
        }
        return keyboardBinding.keyboardTopSectionView.autoFillRow;
    }

    /** The promoted item the promoted-app page opens next. */
    public final void showPromo(PromotedItem item) {
        this.promotedItem = item;
        this.promotedItemsController.item = item;
    }

    /** Switches to the given layout as the layout selector does. */
    public final void switchLayout(KeyboardLayoutType type) {
        // The previous mode is read before the new one is set, and it is passed to applyModeChange
        // together with the LAYOUT_SELECTOR source.
        KeyboardLayoutType previous = InputModeManager.INSTANCE.getCurrentMode();
        InputModeManager.INSTANCE.setCurrentMode(type);
        InputModeManager.INSTANCE.applyModeChange(this.service, app.inputswitch.InputSwitchSource.LAYOUT_SELECTOR, previous);
    }

    /** Hands typing over to the voice input method named. */
    public final void startVoiceInput(android.content.ComponentName name) {
        // The component goes to the service in its short flattened form.
        this.service.switchInputMethod(name.flattenToShortString());
    }

    /** Colours the navigation bar under the keyboard, with light or dark buttons. */
    public static void applyNavigationBarColor(android.view.Window window, boolean lightNavigationBar, int color) {
        // A null window is ignored. The colour is set first, then the button style through
        // WindowInsetsControllerCompat on the window's decor view.
        if (window == null) {
            return;
        }
        window.setNavigationBarColor(color);
        new androidx.core.view.WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightNavigationBars(lightNavigationBar);
    }
}
