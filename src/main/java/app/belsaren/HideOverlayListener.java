/*
 * Click handler that hides the sheet's replay overlay and then calls restart on the player
 * controller, so playback starts over with the overlay gone.
 */
package app.belsaren;

import android.view.View;

import app.serialization.PlayerController;

public final class HideOverlayListener implements View.OnClickListener {
    public final BelsaRenBottomSheet sheet;
    public final PlayerController controller;

    public HideOverlayListener(BelsaRenBottomSheet belsaRenBottomSheet, PlayerController playerController) {
        this.sheet = belsaRenBottomSheet;
        this.controller = playerController;
    }

    @Override
    public final void onClick(View view) {
        BelsaRenBottomSheet belsaRenBottomSheet = this.sheet;
        PlayerController playerController = this.controller;
        // This is the overlay that ActionLambda kind 0 shows when playback ends.
        belsaRenBottomSheet.binding.replayOverlay.setVisibility(View.GONE);
        playerController.restart();
    }
}
