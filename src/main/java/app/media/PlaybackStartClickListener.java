package app.media;

import android.view.View;

import app.ui.LargePreviewBinding;

import async.DispatcherProvider;
import async.Launcher;
import async.ScopeFactory;
import async.StatusItemState;

import gesture.drag.PreviewAction;

import java.util.LinkedHashMap;

import mainthread.MainDispatcher;

import scheduling.BackgroundDispatcher;

import statuscontrol.StartPlaybackTask;
import statuscontrol.StatusController;

import statusmodel.StatusItem;

import support.ErrorLogger;

public final class PlaybackStartClickListener implements View.OnClickListener {
    public final StatusPreviewView previewView;
    public final LargePreviewBinding binding;

    public PlaybackStartClickListener(StatusPreviewView statusPreviewView, LargePreviewBinding largePreviewBinding) {
        this.previewView = statusPreviewView;
        this.binding = largePreviewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions become visible on every click, even when no playback is launched below.
        this.previewView.setActionsVisible(true);
        StatusController statusController = this.previewView.controller;
        if (statusController != null) {
            LinkedHashMap linkedHashMap = statusController.itemStates;
            PreviewAction previewAction = new PreviewAction(this.previewView, 1, this.binding);
            StatusItem statusItem = statusController.currentItem;
            // Without a current item nothing is launched.
            if (statusItem != null) {
                StatusItemState state = (StatusItemState) linkedHashMap.get(statusItem);
                // Allows at most one active launch per item. A stored state that is still active
                // blocks a new start. A missing or inactive state is replaced by the new launch.
                if (state == null || !state.isActive()) {
                    BackgroundDispatcher dispatcher = DispatcherProvider.DEFAULT;
                    linkedHashMap.put(statusItem, Launcher.launch(ScopeFactory.create(MainDispatcher.INSTANCE), null, null, new StartPlaybackTask(statusController, statusItem, previewAction, null), 3));
                    return;
                }
            }
            return;
        }
        // Reached only when the controller was never set. The throw follows the report.
        ErrorLogger.reportUninitialized("controller");
        throw null;
    }
}
