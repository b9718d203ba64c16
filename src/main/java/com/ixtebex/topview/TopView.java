package com.ixtebex.topview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.features.FeatureButtonState;
import app.features.FeatureButtonState.FeatureButton;
import app.topview.TopViewItemState;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.topview.typing.CandidateView;
import com.ixtebex.topview.typing.RevertSuggestionView;

import java.util.ArrayList;
import java.util.List;

import stripstyle.StripLayout;
import vellabex.viewholders.AddNativeWordClickListener;
import words.SuggestedWords;

/**
 * The bar above the keys as the service drives it: the suggestion strip, the offer to revert a
 * word, a promo, and the flags for text stickers and inline suggestions. Suggestions fill equal
 * slots of the strip; a tap picks one, a long press offers to remove it; the word that will be
 * committed on space is shown bold. Bound to a top section, it also puts the feature buttons on the
 * section's controller while the strip is empty, and their taps reach the callbacks.
 */
public final class TopView {
    private final Context context;
    private final LinearLayout strip;
    private final TopViewCallbacks callbacks;
    private final TopViewState state = new TopViewState();
    private SuggestedWords suggestedWords = SuggestedWords.empty();
    private boolean autoCorrect;
    private StripLayout layout = StripLayout.PROD;
    private TopViewController controller;
    private KeyboardTopSectionView section;
    private final CandidateView candidateView = new CandidateView();

    public TopView(Context context, LinearLayout strip, TopViewCallbacks callbacks) {
        this.context = context;
        this.strip = strip;
        this.callbacks = callbacks;
    }

    /** The top view of a bound top section: its strip shows the words, its controller the buttons. */
    public TopView(KeyboardTopSectionView section, TopViewCallbacks callbacks) {
        this(section.getContext(), section.suggestionStrip, callbacks);
        this.section = section;
        this.controller = section.controller;
        this.candidateView.setViewModel(this.controller);
        this.controller.featureClickListener = this::onFeatureClicked;
        this.controller.viewState.listeners.add(this::onControllerRefreshed);
        refreshActions();
    }

    public TopViewState getState() {
        return state;
    }

    public void setSuggestions(SuggestedWords words, boolean autoCorrect, StripLayout layout) {
        this.suggestedWords = words;
        this.autoCorrect = autoCorrect;
        this.layout = layout;
        if (!words.isEmpty() && state.section != TopViewState.Section.WORD_REVERT) {
            state.section = TopViewState.Section.SUGGESTIONS;
        }
        render();
    }

    public void refreshSuggestions() {
        render();
    }

    public void refresh() {
        refreshActions();
        render();
    }

    public void onKeyboardLoaded() {
        refresh();
    }

    /** The word to commit on space is no longer marked. */
    public void clearHighlight() {
        autoCorrect = false;
        // The revert item, which may stand first, has no word to mark.
        if (strip.getChildCount() > 0 && strip.getChildAt(0) instanceof TextView) {
            ((TextView) strip.getChildAt(0)).setTypeface(Typeface.DEFAULT);
        }
    }

    public void onSelectionMoved() {
        if (state.section == TopViewState.Section.WORD_REVERT) {
            resetState();
        }
    }

    public void onGestureStarted() {
        clearHighlight();
    }

    public void onHandwritingResults() {
        state.section = TopViewState.Section.SUGGESTIONS;
        updateVisibility();
        render();
    }

    /** A source the controller names (handwriting) takes the strip for its words. */
    private void onControllerRefreshed() {
        if (controller.state == TopSectionState.SuggestionSection.Source.HANDWRITING) {
            controller.state = null;
            onHandwritingResults();
        }
    }

    public void showWordRevert(TopViewState.Content.WordRevert revert) {
        state.wordRevert = revert;
        state.section = TopViewState.Section.WORD_REVERT;
        render();
    }

    /** The promo itself is drawn by the top section; the strip makes way for it. */
    public void showPromo(EditorInfo editorInfo, topviewstate.PromotedIconState.Shown content) {
        state.section = TopViewState.Section.PROMO;
        render();
    }

    public void setTextStickerMode(boolean enabled) {
        state.textSticker.pending = enabled;
        if (!enabled) {
            state.textSticker.idle = true;
        }
    }

    public void setTextStickerShown(boolean shown) {
        state.textSticker.idle = !shown;
    }

    public void showTextStickerBar() {
        state.textStickerBarShown = true;
        updateVisibility();
    }

    public void hideTextStickerBar() {
        state.textStickerBarShown = false;
        updateVisibility();
    }

    /** Autofill's inline suggestions take the strip's place while shown. */
    public void setInlineSuggestionsShown(boolean shown) {
        state.inlineSuggestionsShown = shown;
        updateVisibility();
    }

    public void refreshActions() {
        state.imageActionsEnabled = callbacks.canCommitImages();
        if (controller != null) {
            controller.setFeatureButtons(featureButtons());
        }
    }

    /**
     * GIFs and stickers are offered only where the field takes images; translation lights up while
     * on; the writing assistant is offered while it is enabled.
     */
    private List<FeatureButtonState> featureButtons() {
        TopViewItemState images = state.imageActionsEnabled ? TopViewItemState.NORMAL : TopViewItemState.DISABLED_FOR_FIELD;
        List<FeatureButtonState> buttons = new ArrayList<>();
        buttons.add(new FeatureButtonState(FeatureButton.EMOJI, TopViewItemState.NORMAL));
        buttons.add(new FeatureButtonState(FeatureButton.GIF, images));
        buttons.add(new FeatureButtonState(FeatureButton.STICKERS, images));
        buttons.add(new FeatureButtonState(FeatureButton.CLIPBOARD, TopViewItemState.NORMAL));
        buttons.add(new FeatureButtonState(FeatureButton.TRANSLATION,
                callbacks.isTranslationActive() ? TopViewItemState.ICON_HIGHLIGHT : TopViewItemState.NORMAL));
        if (callbacks.getWritingAssistantMenu(false, state.section) != null) {
            buttons.add(new FeatureButtonState(FeatureButton.ENGLISH_ASSISTANT, TopViewItemState.NORMAL));
        }
        // The unified menu's way in, marked until the menu was first opened.
        buttons.add(callbacks.getMenuState() == menu.MenuController.State.NEW
                ? new FeatureButtonState(FeatureButton.THEMES, TopViewItemState.RED_DOT_HIGHLIGHT) : FeatureButtonState.themesState);
        buttons.add(new FeatureButtonState(FeatureButton.SETTINGS, TopViewItemState.NORMAL));
        return buttons;
    }

    /**
     * The unified menu's feature row: every feature it can open, in the enum's order, with the state
     * the given top view state gives it (image features only where the field takes images).
     */
    List<FeatureButtonState> menuButtons(TopViewState topViewState) {
        TopViewItemState images = topViewState.imageActionsEnabled ? TopViewItemState.NORMAL : TopViewItemState.DISABLED_FOR_FIELD;
        List<FeatureButtonState> buttons = new ArrayList<>();
        for (FeatureButton button : FeatureButton.getEntries()) {
            // The custom font has no picker here to open.
            if (button == FeatureButton.CUSTOM_FONT
                    || button == FeatureButton.ENGLISH_ASSISTANT && callbacks.getWritingAssistantMenu(false, topViewState.section) == null) {
                continue;
            }
            boolean image = button == FeatureButton.GIF || button == FeatureButton.STICKERS || button == FeatureButton.TEXT_STICKER;
            buttons.add(new FeatureButtonState(button, image ? images : button == FeatureButton.TRANSLATION && callbacks.isTranslationActive()
                    ? TopViewItemState.ICON_HIGHLIGHT : TopViewItemState.NORMAL));
        }
        return buttons;
    }

    void onFeatureClicked(FeatureButton button) {
        switch (button) {
            case TEXT_STICKER:
                setTextStickerMode(!state.textSticker.pending);
                callbacks.onTextStickerToggled(state.textSticker.pending);
                break;
            case EMOJI:
                callbacks.openEmojiScreen();
                break;
            case GIF:
                callbacks.openGifScreen();
                break;
            case STICKERS:
                callbacks.openStickerScreen();
                break;
            case CLIPBOARD:
                callbacks.openClipboard();
                break;
            case TRANSLATION:
                callbacks.toggleTranslation();
                refreshActions();
                break;
            case ENGLISH_ASSISTANT:
                callbacks.openWritingAssistant();
                break;
            case SETTINGS:
                // The home screen's settings tab (referring_screen 2); openSettings asks for the themes tab.
                callbacks.openLayoutSettings();
                break;
            default:
                // The bar's themes button is the unified menu's way in.
                callbacks.openUnifiedMenu(new com.ixtebex.topview.unifiedmenu.UnifiedMenu.Item(button.name()));
                break;
        }
    }

    /**
     * A pick in the unified menu: the menu makes way for the keys, then Themes opens the app on its
     * themes tab, Number Pad shows the number keys and the others do what the bar's buttons do.
     */
    void onMenuFeatureClicked(FeatureButton button) {
        callbacks.onCloseClicked();
        if (button == FeatureButton.THEMES) {
            callbacks.openSettings();
        } else if (button == FeatureButton.NUMBER_PAD) {
            callbacks.openNumberPad();
        } else {
            onFeatureClicked(button);
        }
    }

    /** The top bar's layout selector opens over the bar; a pick or a reset closes it. */
    public void showLayoutSelector() {
        if (section != null) {
            section.showLayoutSelector();
        }
    }

    /** The revert item was tapped: the word it shows takes the corrected one's place. */
    void onSuggestionStateClicked(TopViewState.SuggestionState suggestionState) {
        String text = suggestionState instanceof TopViewState.SuggestionState.Revert
                ? ((TopViewState.SuggestionState.Revert) suggestionState).text
                : suggestionState instanceof TopViewState.SuggestionState.Undo
                ? ((TopViewState.SuggestionState.Undo) suggestionState).text : null;
        if (text != null) {
            callbacks.onReplaceWord(text);
            resetState();
        }
    }

    /** Back to the suggestions: the revert, the promo and the layout selector are dropped. */
    public void resetState() {
        if (section != null) {
            section.hideLayoutSelector();
        }
        state.wordRevert = null;
        state.section = TopViewState.Section.SUGGESTIONS;
        updateVisibility();
        render();
    }

    public void closePanels() {
        resetState();
    }

    public void onClosed() {
        resetState();
    }

    public void onStartInputView(boolean restarting) {
        if (!restarting) {
            suggestedWords = SuggestedWords.empty();
            autoCorrect = false;
        }
        resetState();
        refreshActions();
    }

    private void updateVisibility() {
        state.suggestionsVisible = !state.inlineSuggestionsShown && !state.textStickerBarShown;
        strip.setVisibility(state.suggestionsVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void render() {
        strip.removeAllViews();
        state.strip.visibleCount = 0;
        if (state.section == TopViewState.Section.WORD_REVERT && state.wordRevert != null) {
            RevertSuggestionView item = (RevertSuggestionView) LayoutInflater.from(context)
                    .inflate(R.layout.top_view_revert_suggestion, strip, false);
            item.setViewModel(new TopViewViewModel(this));
            item.setState(new TopViewState.SuggestionState.Revert(state.wordRevert.originalWord));
            strip.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            return;
        }
        if (state.section == TopViewState.Section.PROMO) {
            return;
        }
        int count = Math.min(layout.maxVisible, suggestedWords.size());
        for (int index = 0; index < count; index++) {
            SuggestedWords.SuggestedWordInfo info = suggestedWords.suggestions.get(index);
            TextView item = newItem(info.word);
            if (index == 0 && autoCorrect) {
                item.setTypeface(Typeface.DEFAULT_BOLD);
            }
            int position = index;
            item.setOnClickListener(view -> callbacks.onSuggestionPicked(info));
            item.setOnLongClickListener(view -> {
                callbacks.onSuggestionLongPressed(info, position);
                return true;
            });
            strip.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        state.strip.visibleCount = count;
        // A Latin word that is transliterated can be added as the user's own native word.
        if (count > 0 && offersAddWord(suggestedWords)) {
            TextView add = newItem(context.getString(R.string.add_native_word));
            add.setTextSize(14f);
            add.setOnClickListener(new AddNativeWordClickListener(candidateView.adapter.createViewHolder(add), 1));
            strip.addView(add, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private static boolean offersAddWord(SuggestedWords words) {
        if (words.typedWordInfo == null || words.typedWordInfo.isNative) {
            return false;
        }
        for (SuggestedWords.SuggestedWordInfo info : words.suggestions) {
            if (info.kind == SuggestedWords.SuggestedWordInfo.KIND_TRANSLITERATION) {
                return true;
            }
        }
        return false;
    }

    private TextView newItem(String word) {
        TextView item = new TextView(context);
        item.setText(word);
        item.setGravity(Gravity.CENTER);
        item.setSingleLine(true);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setTextSize(18f);
        return item;
    }
}
