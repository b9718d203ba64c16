/*
 * Wraps three one-argument callbacks in one UnaryFunction, picking the behaviour from the kind
 * fixed at construction and casting target to the type that kind expects. A kind paired with the
 * wrong target type fails with ClassCastException when invoked.
 */
package app.belsaren;

import android.view.View;

import callbacks.IntegerCallback;

import com.clusterdev.malayalamkeyboard.R;

import core.Unit;

import functions.UnaryFunction;

import sharing.StatusController;

import toast.ToastHelper;

/** Dispatches one-argument callbacks by kind. */
public final class ActionLambda implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 ignore arg and return Unit.INSTANCE, while every other kind forwards arg.
        switch (kind) {
            case 0:
                {
                    // Unlike PredicateLambda kind 0, this swap from video to fallback also shows
                    // the replay overlay, which HideOverlayListener hides again on click, and sets
                    // playbackCompleted.
                    BelsaRenBottomSheet belsaRenBottomSheet = (BelsaRenBottomSheet) target;
                    belsaRenBottomSheet.binding.videoContainer.root.setVisibility(View.GONE);
                    belsaRenBottomSheet.binding.fallbackContainer.root.setVisibility(View.VISIBLE);
                    belsaRenBottomSheet.binding.replayOverlay.setVisibility(View.VISIBLE);
                    belsaRenBottomSheet.playbackCompleted = true;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StatusController statusController = (StatusController) target;
                    statusController.finishSharing();
                    String message = statusController.context.getString(R.string.whatsapp_status_share_failed);
                    ToastHelper.showText(message);
                    return Unit.INSTANCE;
                }
            default:
                // Every kind other than 0 and 1 lands here, so arg must be an Integer.
                return ((IntegerCallback) target).onValue((Integer) arg);
        }
    }
}
