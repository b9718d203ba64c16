package com.ixtebex.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import app.features.FeatureButtonState;
import app.topview.AutoFillViewFactory;
import app.topview.TopSectionLayoutEffect;
import app.topview.TopViewComposables;

import autofill.AutoFillItem;
import autofill.AutoFillState;
import autofill.AutoFillSuggestionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.topview.layoutselector.TopViewLayoutSelectorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keyboard.KeyboardModel;
import keys.KeyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ExtensionsKt;

import topviewstate.PromotedIconState;

/**
 * The top section above the keys: the suggestion strip, the row of feature buttons that stands in
 * its place while it has no suggestions (the speak button after it), and the promoted item's
 * animated icon at its end, drawn from the state of the controller it is bound to. emojiRowSpace and emojiRowSpaceOffset are the spaces the keyboard keeps for the
 * emoji row below it. The emoji row itself sits in the section under the bar, so the section grows by
 * the row while it shows and the keys below move down with it; emojiRowSize lines the row's cells up
 * with the keys of the keyboard's top row.
 */
public final class KeyboardTopSectionView extends FrameLayout {
    public static final int STABILITY = 0;
    public TopViewController controller;
    public Space emojiRowSpace;
    public Space emojiRowSpaceOffset;
    public final EmojiRowSize emojiRowSize = new EmojiRowSize();
    public final SuggestionStrip suggestionStrip;
    public final ComposeView featureRow;
    /** The speak button at the bar's end while the feature buttons show: a tap starts voice typing. */
    public final ComposeView speakButton;
    /** The writing assistant's button at the bar's start while the strip shows words and the assistant is offered. */
    public final android.widget.ImageView writingAssistantButton;
    public final LottieAnimationView promotedIcon;
    /** The input-layout selector, laid over the bar while open. */
    public final TopViewLayoutSelectorView layoutSelector;
    /** The quick paste strip, laid over the bar while it offers a clip copied a moment ago. */
    public final app.syrelor.SyreLorStrip quickPaste;
    public TopViewController.ViewState boundState;
    /** Autofill's inline suggestions, composed over the strip while there are any. */
    public final AutoFillState autoFillState = new AutoFillState();
    public final ViewCache autoFillViewCache;
    public final ComposeView autoFillRow;
    /** The voice bar over the top bar while voice typing is on. */
    public final ComposeView voiceBar;
    private final Runnable onStateChanged = this::render;

    public KeyboardTopSectionView(Context context) {
        this(context, null);
    }

    public KeyboardTopSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.suggestionStrip = new SuggestionStrip(context);
        addView(this.suggestionStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.featureRow = new ComposeView(context);
        this.featureRow.setContent(new TopSectionLayoutEffect(this, 0));
        // The bar keeps one height whether it shows words or buttons.
        int height = getResources().getDimensionPixelSize(com.clusterdev.malayalamkeyboard.R.dimen.top_section_height);
        setMinimumHeight(height);
        int speakWidth = (int) (100 * getResources().getDisplayMetrics().density);
        LayoutParams featureRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        featureRowParams.setMarginEnd(speakWidth);
        addView(this.featureRow, featureRowParams);
        this.speakButton = new ComposeView(context);
        this.speakButton.setContent((composer, changed) -> {
            app.topview.SpeakButtonLayout.speakButton(() -> {
                // From the keyboard: without the microphone or a recognizer, the permission or
                // explainer screen opens in a task of its own.
                this.controller.voiceInputManager.beginVoiceTyping(true);
                return Unit.INSTANCE;
            }, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        });
        addView(this.speakButton, new LayoutParams(speakWidth, height, Gravity.END | Gravity.TOP));
        this.writingAssistantButton = new android.widget.ImageView(context);
        this.writingAssistantButton.setImageResource(com.clusterdev.malayalamkeyboard.R.drawable.writing_assistant_button);
        this.writingAssistantButton.setContentDescription(context.getString(com.clusterdev.malayalamkeyboard.R.string.writing_assistant_title));
        this.writingAssistantButton.setVisibility(GONE);
        this.writingAssistantButton.setOnClickListener(v -> this.controller.onFeatureClicked(FeatureButtonState.FeatureButton.ENGLISH_ASSISTANT));
        addView(this.writingAssistantButton, new LayoutParams(height, height, Gravity.START | Gravity.TOP));
        // The buttons make way as soon as the strip has words.
        this.suggestionStrip.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                updateFeatureRow();
            }

            @Override
            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
                updateFeatureRow();
            }
        });
        this.promotedIcon = new LottieAnimationView(context);
        this.promotedIcon.setVisibility(GONE);
        int iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        addView(this.promotedIcon, new LayoutParams(iconSize, iconSize, Gravity.END | Gravity.CENTER_VERTICAL));
        this.layoutSelector = new TopViewLayoutSelectorView(context);
        this.layoutSelector.setVisibility(GONE);
        addView(this.layoutSelector, LayoutParams.MATCH_PARENT, height);
        this.quickPaste = new app.syrelor.SyreLorStrip(context);
        addView(this.quickPaste, LayoutParams.MATCH_PARENT, height);
        this.autoFillViewCache = new ViewCache(context);
        this.autoFillRow = new ComposeView(context);
        this.autoFillRow.setVisibility(GONE);
        AutoFillViewFactory autoFillViewFactory = new AutoFillViewFactory(this);
        this.autoFillRow.setContent((composer, changed) -> {
            AutoFillSuggestionsKt.AutoFillSuggestionsScreen(this.autoFillState, autoFillViewFactory, composer, 0);
            return Unit.INSTANCE;
        });
        addView(this.autoFillRow, LayoutParams.MATCH_PARENT, height);
        this.voiceBar = new ComposeView(context);
        this.voiceBar.setContent((composer, changed) -> {
            app.ui.error.VoiceBarKt.VoiceBar(() -> this.controller == null ? null : this.controller.voiceInputManager, composer, 0);
            return Unit.INSTANCE;
        });
        addView(this.voiceBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // While the voice bar shows its error panel below the bar, the section is raised over the
        // views the input view lays over it (the score banner).
        this.voiceBar.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                setTranslationZ(bottom - top > height ? 1 : 0));
    }

    /** The inline suggestions autofill now offers; the feature buttons make way while there are any. */
    public final void setAutoFillItems(List<AutoFillItem> items) {
        this.autoFillState.setItems(ExtensionsKt.toImmutableList(items));
        updateFeatureRow();
    }

    /** Opens the layout selector over the bar with the entries of the current controller. */
    public final void showLayoutSelector() {
        this.layoutSelector.setViewModel(this.controller);
        this.layoutSelector.refresh(false);
        this.layoutSelector.setVisibility(VISIBLE);
    }

    public final void hideLayoutSelector() {
        this.layoutSelector.setVisibility(GONE);
    }

    /** Holds the emoji row under the bar, drawn beneath the voice bar, whose error panel covers it. */
    public final void addEmojiRow(android.view.View row) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(com.clusterdev.malayalamkeyboard.R.dimen.emoji_row_height));
        params.topMargin = getResources().getDimensionPixelSize(com.clusterdev.malayalamkeyboard.R.dimen.top_section_height);
        addView(row, indexOfChild(this.voiceBar), params);
    }

    /**
     * The emoji row takes one cell per key of the keyboard's top row (the width most of its keys
     * have) and the keyboard's side gaps as its paddings; a keyboard without keys leaves it unsized.
     */
    public final void setKeyboard(KeyboardModel keyboard) {
        List<KeyInfo> keys = keyboard.sortedKeys;
        emojiRowSize.enabled = !keys.isEmpty();
        if (keys.isEmpty()) {
            return;
        }
        KeyInfo first = keys.get(0);
        KeyInfo last = first;
        java.util.HashMap<Integer, Integer> widthCounts = new java.util.HashMap<>();
        int keySize = first.width;
        for (KeyInfo key : keys) {
            if (key.y != first.y) {
                break;
            }
            last = key;
            int count = widthCounts.merge(key.width, 1, Integer::sum);
            if (count > widthCounts.get(keySize)) {
                keySize = key.width;
            }
        }
        emojiRowSize.keySize = keySize;
        emojiRowSize.startPadding = first.x;
        emojiRowSize.endPadding = Math.max(0, keyboard.occupiedWidth - (last.x + last.width));
    }

    /** Sizes of the emoji row taken from the keys below it; unused while not enabled. */
    public static final class EmojiRowSize {
        public boolean enabled;
        public int keySize;
        public int moreButtonTopMargin;
        public int startButtonWidth;
        public int startPadding;
        public int endPadding;
    }

    /** Follows viewState from now on, leaving the state bound before. */
    public final void bind(TopViewController.ViewState viewState) {
        if (this.boundState != null) {
            this.boundState.listeners.remove(this.onStateChanged);
        }
        this.boundState = viewState;
        viewState.listeners.add(this.onStateChanged);
        render();
    }

    /** Shows the feature buttons and the promoted icon while the state has them. */
    private void render() {
        this.featureRow.setContent(new TopSectionLayoutEffect(this, 0));
        PromotedIconState iconState = this.boundState.promotedIconState;
        if (iconState instanceof PromotedIconState.Shown) {
            this.promotedIcon.setComposition(((PromotedIconState.Shown) iconState).icon);
            this.promotedIcon.setVisibility(VISIBLE);
            this.promotedIcon.playAnimation();
        } else {
            this.promotedIcon.cancelAnimation();
            this.promotedIcon.setVisibility(GONE);
        }
        updateFeatureRow();
    }

    private void updateFeatureRow() {
        this.featureRow.setVisibility(this.suggestionStrip.getChildCount() == 0
                && this.autoFillState.getItems().isEmpty() ? VISIBLE : GONE);
        // The promoted icon takes the speak button's place while shown.
        this.speakButton.setVisibility(this.featureRow.getVisibility() == VISIBLE && this.promotedIcon.getVisibility() != VISIBLE ? VISIBLE : GONE);
        boolean assistant = this.suggestionStrip.getChildCount() > 0 && this.boundState != null
                && this.boundState.featureButtons.stream().anyMatch(state -> state.button == FeatureButtonState.FeatureButton.ENGLISH_ASSISTANT);
        this.writingAssistantButton.setVisibility(assistant ? VISIBLE : GONE);
        this.suggestionStrip.setPaddingRelative(assistant ? getMinimumHeight() : 0, 0, 0, 0);
    }

    /** The feature buttons of the bound state in one row; a tap goes to the controller. */
    public final void content(int $changed, Composer $composer) {
        Composer composer = $composer.startRestartGroup(-1416270528);
        if (($changed & 3) != 2 || !composer.getSkipping()) {
            List<FeatureButtonState> buttons = this.boundState == null ? java.util.Collections.emptyList() : this.boundState.featureButtons;
            RowKt.Row(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f), Arrangement.INSTANCE.getSpaceEvenly(),
                    Alignment.Companion.getCenterVertically(), new FeatureRowContent(this.controller, buttons), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TopSectionLayoutEffect(this, $changed));
        }
    }

    /** One item a feature button, each in an equal share of the row. */
    static final class FeatureRowContent implements Function3<RowScope, Composer, Integer, Unit> {
        final TopViewController controller;
        final List<FeatureButtonState> buttons;

        FeatureRowContent(TopViewController controller, List<FeatureButtonState> buttons) {
            this.controller = controller;
            this.buttons = buttons;
        }

        @Override
        public Unit invoke(RowScope row, Composer composer, Integer changed) {
            for (FeatureButtonState state : this.buttons) {
                FeatureButtonState.FeatureButton button = state.button;
                composer.startReplaceGroup(button.ordinal());
                TopViewComposables.showTopViewItem(button.getIconRes(), button.getTitle(), false, state.iconState, () -> {
                    this.controller.onFeatureClicked(button);
                    return Unit.INSTANCE;
                }, null, row.weight(Modifier.Companion, 1f, true), 0f, composer, 0, 0x80);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Views the section's composables host, one per class, made with the section's context on the
     * first ask that may create it; such an ask (a host's) also takes the view from its former host.
     */
    public static final class ViewCache {
        private final Context context;
        private final Map<Class<?>, android.view.View> views = new HashMap<>();

        public ViewCache(Context context) {
            this.context = context;
        }

        public final android.view.View get(Class<? extends android.view.View> type, boolean create) {
            android.view.View view = this.views.get(type);
            if (view == null && create) {
                try {
                    view = type.getConstructor(Context.class).newInstance(this.context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                this.views.put(type, view);
            }
            if (create && view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    /** The row of suggestions; reset empties it. */
    public static final class SuggestionStrip extends LinearLayout {
        public SuggestionStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        public final void reset() {
            removeAllViews();
        }
    }
}
