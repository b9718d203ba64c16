package com.ixtebex.topview;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.actions2.InputLayoutMode;
import app.features.FeatureButtonState;
import app.inputswitch.InputSwitchSource;
import app.keyboardlayout.InputModeManager;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import topviewstate.PromotedIconState;

/**
 * Holds what the keyboard's top section shows and tells the section view when it changes. A new
 * controller is made for every bound input view.
 */
public final class TopViewController extends TopSectionController {
    public final Context context;
    /** The service's collaborators the top bar works with, handed in by the input view (host: its callbacks). */
    public final TopViewCallbacks host;
    public final selection.SelectionTracker inputStateTracker;
    public final emoji.search.LorneLio emojiSuggestionManager;
    public final dialogs.DialogManager dialogController;
    public final com.ixtebex.writingassistant.WritingAssistantController writingAssistantController;
    public final shortcuts.UserShortcuts shortcutManager;
    public final app.voice.VoiceTypingController voiceInputManager;
    public final com.ixtebex.feedback.FeedbackManager feedbackManager;
    public final toolbar.ToolbarController toolbarController;
    public final StateTracker stateTracker = new StateTracker();
    public final ViewState viewState = new ViewState();
    public PromotedIconState promotedIconState = PromotedIconState.None.INSTANCE;
    /** Icon URL of the promoted item last asked for; set before its icon has loaded. */
    public String promotedIconUrl;
    /** The feature buttons the top bar shows while it has no suggestions, in order. */
    public List<FeatureButtonState> featureButtons = Collections.emptyList();
    /** Gets the taps on the feature buttons. */
    public FeatureClickListener featureClickListener;
    /** The source that takes the suggestion strip on the next refresh; the top view takes it once. */
    public TopSectionState.SuggestionSection.Source state;

    public TopViewController(Context context, TopViewCallbacks topBarStateManager, selection.SelectionTracker inputStateTracker,
            emoji.search.LorneLio emojiSuggestionManager, dialogs.DialogManager dialogController,
            com.ixtebex.writingassistant.WritingAssistantController writingAssistantController,
            shortcuts.UserShortcuts shortcutManager, app.voice.VoiceTypingController voiceInputManager,
            com.ixtebex.feedback.FeedbackManager feedbackManager, toolbar.ToolbarController toolbarController) {
        this.context = context;
        this.host = topBarStateManager;
        this.inputStateTracker = inputStateTracker;
        this.emojiSuggestionManager = emojiSuggestionManager;
        this.dialogController = dialogController;
        this.writingAssistantController = writingAssistantController;
        this.shortcutManager = shortcutManager;
        this.voiceInputManager = voiceInputManager;
        this.feedbackManager = feedbackManager;
        this.toolbarController = toolbarController;
    }

    /** Hands the current state to the views bound to viewState. */
    public final void refresh() {
        this.viewState.promotedIconState = this.promotedIconState;
        this.viewState.featureButtons = this.featureButtons;
        this.viewState.notifyListeners();
    }

    @Override
    public final void refresh(boolean force) {
        if (force || !this.stateTracker.isBusy()) {
            refresh();
        }
    }

    public final void setFeatureButtons(List<FeatureButtonState> buttons) {
        this.featureButtons = buttons;
        refresh();
    }

    public final void onFeatureClicked(FeatureButtonState.FeatureButton button) {
        if (this.featureClickListener != null) {
            this.featureClickListener.onFeatureClicked(button);
        }
    }

    /** A pick in the top bar's layout selector switches the input layout of the service. */
    public final void selectInputMethodMode(InputLayoutMode mode) {
        InputModeManager.INSTANCE.switchInputLayout(mode, (DeshSoftKeyboard) this.context, InputSwitchSource.LAYOUT_SELECTOR);
    }

    public interface FeatureClickListener {
        void onFeatureClicked(FeatureButtonState.FeatureButton button);
    }

    /** Busy while the top section is in the middle of a change that must not be interrupted. */
    public static final class StateTracker {
        public int pendingChanges;

        public final boolean isBusy() {
            return this.pendingChanges > 0;
        }
    }

    public static final class ViewState {
        public PromotedIconState promotedIconState = PromotedIconState.None.INSTANCE;
        public List<FeatureButtonState> featureButtons = Collections.emptyList();
        public final List<Runnable> listeners = new ArrayList<>();

        public final void notifyListeners() {
            for (Runnable listener : this.listeners) {
                listener.run();
            }
        }
    }
}
