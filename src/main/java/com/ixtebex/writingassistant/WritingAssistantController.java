package com.ixtebex.writingassistant;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.controllers.FieldTooltipController;

import com.ixtebex.billing.BillingManager;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.topview.TopViewMenus;
import com.ixtebex.topview.TopViewState;
import com.ixtebex.writingassistant.model.SuggestionResult;
import com.ixtebex.writingassistant.ui.WritingAssistantContext;

import config.RemoteConfig;

import keyboard.inputview.KeyboardPanel;
import keyboard.inputview.KeyboardViewController;

import network.HttpError;

import kotlin.Unit;

import java.util.HashSet;
import java.util.UUID;

/**
 * The writing assistant of the input-method service: takes the field's text (or its selection),
 * asks the AI server for a rewrite in the chosen option and keeps the answer for the assistant's
 * page. It is offered only when the remote flag writing_assistant_enable is on or a subscription
 * is active.
 */
public final class WritingAssistantController {
    private static final int MAX_FIELD_CHARS = 2000;
    /** Read by the settings home before it picks its writing-assistant row; loading it loads this class. */
    public static final HashSet<String> stringSet = new HashSet<>();

    public final DeshSoftKeyboard service;
    /** The keyboard the page's actions go to (AI Pro opens the premium screen through it). */
    public final DeshSoftKeyboard keyboard;
    public final FieldTooltipController tooltipController;
    public int minHeight;
    /** Key of the fetch whose answer is awaited; null when none is, so a late answer is dropped. */
    public String pendingRequest;
    public String sessionId;
    public String app;
    public String sentence;
    public boolean hasSelection;
    public SuggestionOption option = SuggestionOption.IMPROVE;
    public WritingAssistantApiResponse response;
    public HttpError error;
    /** The page, once inflated; it lists the answer's results. */
    public WritingAssistantScreen screen;

    public WritingAssistantController(DeshSoftKeyboard service) {
        this.service = service;
        this.keyboard = service;
        this.tooltipController = new FieldTooltipController(service);
    }

    public static boolean isEnabled() {
        return RemoteConfig.getBoolean("writing_assistant_enable") || BillingManager.isPremium();
    }

    /** Opens the page for text, or for the field's selection or whole text when text is null. */
    public void open(String text, writing.WritingTone tone) {
        if (!isEnabled()) {
            return;
        }
        tooltipController.hide();
        InputConnection ic = service.getCurrentInputConnection();
        CharSequence selected = ic == null ? null : ic.getSelectedText(0);
        hasSelection = !TextUtils.isEmpty(selected);
        if (text == null && ic != null) {
            CharSequence before = ic.getTextBeforeCursor(MAX_FIELD_CHARS, 0);
            CharSequence after = ic.getTextAfterCursor(MAX_FIELD_CHARS, 0);
            text = hasSelection ? selected.toString()
                    : (before == null ? "" : before.toString()) + (after == null ? "" : after.toString());
        }
        EditorInfo info = service.getCurrentInputEditorInfo();
        app = info == null ? null : info.packageName;
        sessionId = UUID.randomUUID().toString();
        sentence = text == null ? "" : text;
        service.mKeyboardSwitcher.showPanel(KeyboardPanel.WRITING_ASSISTANT);
        fetch(option);
    }

    /** Asks again for the current sentence, in the given option. */
    public void fetch(SuggestionOption option) {
        this.option = option;
        response = null;
        error = null;
        showResults();
        if (sentence.trim().isEmpty()) {
            pendingRequest = null;
            return;
        }
        String key = sessionId + "/" + option.getKey() + "/" + sentence;
        pendingRequest = key;
        WritingAssistantRequests.fetchSuggestions(sentence, app, option, sessionId, result -> {
            if (key.equals(pendingRequest)) {
                handleResponse((WritingAssistantApiResponse) result);
            }
            return Unit.INSTANCE;
        }, failure -> {
            if (key.equals(pendingRequest)) {
                pendingRequest = null;
                error = (HttpError) failure;
                showResults();
            }
            return Unit.INSTANCE;
        });
    }

    public void handleResponse(WritingAssistantApiResponse response) {
        pendingRequest = null;
        this.response = response;
        showResults();
    }

    /** The inflated page acts through this controller and lists its answer. */
    public void bind(WritingAssistantScreen screen) {
        this.screen = screen;
        screen.controller = this;
        screen.getBinding().rvSuggestions.setLayoutManager(new LinearLayoutManager(screen.getContext()));
        screen.getBinding().errorView.llRoot.button.setOnClickListener(new app.dalnevia.EntrySaveOrDismissClickListener(screen, 1));
        showResults();
    }

    /**
     * Lists the answer's rewrites (or its looks-good item) on the page; a tap picks one. With no
     * text, says so; an answer with neither, or a failed request, says the text was not understood;
     * either card has a button back to the keys.
     */
    private void showResults() {
        if (screen != null) {
            boolean noText = sentence == null || sentence.trim().isEmpty();
            boolean notUnderstood = (response != null && !response.looksGood && response.suggestions.isEmpty())
                    || (response == null && error != null);
            screen.getBinding().errorView.root.setVisibility(noText || notUnderstood ? android.view.View.VISIBLE : android.view.View.GONE);
            screen.getBinding().errorView.llRoot.label.setText(notUnderstood
                    ? com.clusterdev.malayalamkeyboard.R.string.writing_assistant_couldnt_understand
                    : com.clusterdev.malayalamkeyboard.R.string.writing_assistant_no_text);
            screen.getBinding().errorView.llRoot.button.setVisibility(noText || notUnderstood ? android.view.View.VISIBLE : android.view.View.GONE);
            screen.getBinding().rvSuggestions.setVisibility(noText || notUnderstood ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if (screen != null && response != null) {
            screen.getBinding().rvSuggestions.setAdapter(new WritingAssistantResultsAdapter(new WritingAssistantContext(this),
                    SuggestionResult.of(response, hasSelection)));
        }
    }

    /** Fetches again for the picked example option. */
    public void applyExample(SuggestionOption option) {
        if (option != null) {
            fetch(option);
        }
    }

    public boolean isOpen() {
        return service.mKeyboardSwitcher.currentPage == KeyboardViewController.PanelType.WRITING_ASSISTANT;
    }

    /** The page and its field hint go: the keyboard is back to its keys. */
    public void dismiss() {
        dismissInlineHint();
        close();
    }

    /** Back to the keys; leaving the page drops the awaited answer and cancels the fetch. */
    public void close() {
        if (isOpen()) {
            service.mKeyboardSwitcher.resetPanels();
        }
    }

    public TopViewMenus.MenuState getMenuState(boolean expanded, TopViewState.Section section) {
        return isEnabled() ? new TopViewMenus.MenuState(expanded, section) : null;
    }

    public void onStartInputView() {
        response = null;
        error = null;
    }

    public void onFinishInputView() {
        dismissInlineHint();
        close();
    }

    /** A new selection makes an open page's answer stale: it is asked again for the new text. */
    public void onSelectionChanged() {
        if (isOpen() && pendingRequest == null && response != null) {
            InputConnection ic = service.getCurrentInputConnection();
            CharSequence selected = ic == null ? null : ic.getSelectedText(0);
            if (!TextUtils.isEmpty(selected) && !selected.toString().equals(sentence)) {
                hasSelection = true;
                sentence = selected.toString();
                fetch(option);
            }
        }
    }

    public void dismissInlineHint() {
        tooltipController.hide();
    }
}
