package com.ixtebex.topview;

import java.util.List;

import app.features.FeatureButtonState;

/**
 * What the top view's own views report to: a tap on the revert item puts the typed word back; the
 * unified menu's feature row lists the features and hands their taps to the top view.
 */
public final class TopViewViewModel {
    private final TopView topView;

    public TopViewViewModel(TopView topView) {
        this.topView = topView;
    }

    public void onSuggestionClicked(TopViewState.SuggestionState state) {
        topView.onSuggestionStateClicked(state);
    }

    public List<FeatureButtonState> menuButtons(TopViewState state) {
        return topView.menuButtons(state);
    }

    public void onFeatureClicked(FeatureButtonState.FeatureButton button) {
        topView.onMenuFeatureClicked(button);
    }
}
