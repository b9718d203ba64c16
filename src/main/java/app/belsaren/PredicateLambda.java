/*
 * Wraps two one-argument callbacks in a UnaryFunction chosen by kind. Kind 0 swaps the bottom
 * sheet from video to fallback and returns Unit; any other kind asks a DialogHandler to show the
 * DisableGboardDialog and returns whether that gave a result.
 */
package app.belsaren;

import android.view.View;

import core.Unit;

import dialogs.DialogEvent;
import dialogs.DialogHandler;
import dialogs.DialogType;

import functions.UnaryFunction;

/** Dispatches one-argument callbacks by kind. */
public final class PredicateLambda implements UnaryFunction {
    public final int kind;
    public final Object target;

    public PredicateLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                {
                    BelsaRenBottomSheet belsaRenBottomSheet = (BelsaRenBottomSheet) this.target;
                    // Unlike ActionLambda kind 0, leaves the replay overlay and playbackCompleted
                    // untouched.
                    belsaRenBottomSheet.binding.videoContainer.root.setVisibility(View.GONE);
                    belsaRenBottomSheet.binding.fallbackContainer.root.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    DialogEvent dialogEvent = (DialogEvent) arg;
                    DialogHandler dialogHandler = (DialogHandler) this.target;
                    // Returns a Boolean rather than Unit, true only when showDialog gives back a
                    // non-null value; arg must be a DialogEvent here.
                    return dialogHandler.showDialog(DialogType.DisableGboardDialog, dialogEvent, true) != null;
                }
        }
    }
}
