/*
 * Starts saving the status currently shown in the preview when clicked. The controller's
 * savedStatuses map holds one coroutine Job per StatusItem. A new downloadStatus coroutine is
 * launched and stored only when that status has no Job or its Job is no longer active, so clicks
 * during a running save start nothing new.
 */
package app.media;

import android.view.View;

import app.ui.LargePreviewBinding;

import downloadstatus.StatusController;
import downloadstatus.WhatsAppStatusDownloaderKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import gesture.drag.PreviewAction;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import model.StatusItem;

import checks.ErrorLogger;

public final class PlaybackStartClickListener implements View.OnClickListener {
    public final StatusPreviewView previewView;
    public final LargePreviewBinding binding;

    public PlaybackStartClickListener(StatusPreviewView statusPreviewView, LargePreviewBinding largePreviewBinding) {
        this.previewView = statusPreviewView;
        this.binding = largePreviewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The progress shows on every click, even when no save is launched below.
        this.previewView.setDownloadInProgress(true);
        StatusController statusController = this.previewView.controller;
        if (statusController != null) {
            LinkedHashMap linkedHashMap = statusController.savedStatuses;
            PreviewAction previewAction = new PreviewAction(this.previewView, 1, this.binding);
            StatusItem statusItem = statusController.currentStatus;
            if (statusItem != null) {
                Job state = (Job) linkedHashMap.get(statusItem);
                // A finished or cancelled Job reports isActive false, so its entry is overwritten
                // by the new launch.
                if (state == null || !state.isActive()) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The main-dispatcher scope is new for each launch, so the Job stored in
                    // savedStatuses is the only handle kept to check or cancel this save.
                    linkedHashMap.put(statusItem, BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WhatsAppStatusDownloaderKt.downloadStatus(statusController, statusItem, previewAction, continuation)));
                    return;
                }
            }
            return;
        }
        ErrorLogger.throwUninitialized("controller");
        throw null;
    }
}
