package app.media;

import android.view.View;

import player.Playable;

import statuscontrol.StatusController;

import support.ErrorLogger;

public final class PlayerToggleClickListener implements View.OnClickListener {
    public final StatusPreviewView previewView;

    public PlayerToggleClickListener(StatusPreviewView statusPreviewView) {
        this.previewView = statusPreviewView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is View.VISIBLE. A visible content root hides the player and pauses it. A null player
        // is only hidden.
        if (this.previewView.binding.content.root.getVisibility() == 0) {
            this.previewView.setPlayerVisible(false);
            Playable player = this.previewView.player;
            if (player != null) {
                player.pause();
                return;
            }
            return;
        }
        // When content is hidden the controller starts instead. It must already be set, or the
        // click throws.
        StatusController statusController = this.previewView.controller;
        if (statusController != null) {
            statusController.start();
        } else {
            ErrorLogger.reportUninitialized("controller");
            throw null;
        }
    }
}
