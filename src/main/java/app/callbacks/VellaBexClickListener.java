/*
 * A single click listener whose kind, fixed at construction, picks both the target type and the
 * action. Kind 0 steps a VellaBexView back a page, kind 1 leaves the writing assistant for the AI
 * pro action, and kind 2 cancels an emoji font download and resets its view model. Any other kind
 * acts as the GIF screen's back button.
 */
package app.callbacks;

import android.view.View;

import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.writingassistant.WritingAssistantController;
import com.ixtebex.writingassistant.WritingAssistantScreen;

import app.analytics.AnalyticsEvents;
import app.emojifont.EmojiFontDownloadState;
import app.emojifont.EmojiFontDownloadViewModel;
import app.keyboard.events.KeyboardSession;
import app.keyboard.events.RawAnalytics;
import app.mediaui.GifsScreenController;
import app.mediaui.SearchParams;
import dynamicevent.AnalyticsEvent;
import kotlinx.coroutines.Job;

public final class VellaBexClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VellaBexClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                VellaBexController vellaBexController =
                        ((VellaBexView) target).controller;
                if (vellaBexController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // No active page, or a page without previousPage, makes the tap a no-op that
                // cancels nothing.
                TilesPage tilesPage = vellaBexController.activeResult;

                if (tilesPage == null) {
                    return;
                }
                String previousPage = tilesPage.previousPage;
                if (previousPage == null) {
                    return;
                }
                // This check is read before cancelPendingRequests and clearPendingTrigger run.
                boolean showingAppSuggestion = vellaBexController.pendingTrigger instanceof PromotedTile.AppSuggestionTile;
                vellaBexController.cancelPendingRequests(true);
                vellaBexController.clearPendingTrigger();
                // When the pending trigger was an app-suggestion tile, the current page is shown
                // again instead of the previous one.
                if (showingAppSuggestion) {
                    vellaBexController.showCampaign(tilesPage, null);
                    return;
                }
                TilesPage previousTilesPage =
                        vellaBexController.resultsByKey.get(previousPage);
                // An unknown key shows nothing, but pending requests have already been cancelled
                // and the trigger cleared.
                if (previousTilesPage == null) {
                    return;
                }
                vellaBexController.showCampaign(previousTilesPage, null);
                return;
            case 1:
                WritingAssistantController writingAssistantController =
                        (WritingAssistantController) target;
                int defaultIndex = WritingAssistantScreen.DEFAULT_INDEX;
                AnalyticsEvents.logEvent(AnalyticsEvent.AI_PRO_CLICKED);
                // The tap is logged to both analytics paths before the assistant closes and the
                // keyboard handles action (2, 1).
                RawAnalytics.onSessionData(new KeyboardSession.UiEvent("ic_ai_pro"));
                writingAssistantController.close();
                writingAssistantController.keyboard.handleAction(2, 1);
                return;
            case 2:
                EmojiFontDownloadViewModel viewModel =
                        ((EmojiFontDownloadView) target).viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Job downloadJob = viewModel.downloadJob;
                if (downloadJob != null) {
                    // A running download is cancelled before the state goes back to DOWNLOAD_VIEW
                    // with no last result; notifyChanged runs only after all three fields are
                    // reset.
                    downloadJob.cancel(null);
                }
                viewModel.downloadJob = null;
                viewModel.state = EmojiFontDownloadState.DOWNLOAD_VIEW;
                viewModel.lastResult = null;
                viewModel.notifyChanged();
                return;
            default:
                GifsScreen gifsScreen = (GifsScreen) target;
                // While a search is showing, a tap runs an empty query instead of leaving the
                // screen; otherwise the controller is cast to GifsScreenController and goes back.
                if (gifsScreen.isSearching) {
                    gifsScreen.search(new SearchParams.Query(""));
                    return;
                } else {
                    ((GifsScreenController) gifsScreen.controller).goBack();
                    return;
                }
        }
    }
}
