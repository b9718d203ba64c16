package com.ixtebex.topview;

/** What the top view's own views report to: a tap on the revert item puts the typed word back. */
public final class TopViewViewModel {
    private final TopView topView;

    public TopViewViewModel(TopView topView) {
        this.topView = topView;
    }

    public void onSuggestionClicked(TopViewState.SuggestionState state) {
        topView.onSuggestionStateClicked(state);
    }
}
