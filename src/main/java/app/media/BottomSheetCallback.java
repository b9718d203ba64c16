/*
 * Drives the StatusPreviewView's bottom sheet effects. While the sheet slides, the scrim fades
 * with how much of the sheet is on screen. Once the sheet is hidden, the controller is told and a
 * BackgroundTask of kind 1 is queued on the sheet view.
 */
package app.media;

import android.view.View;

import app.billing.ui.BackgroundTask;
import app.ui.SheetBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.ranges.RangesKt;

import downloadstatus.StatusController;

import checks.ErrorLogger;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final StatusPreviewView previewView;

    public BottomSheetCallback(StatusPreviewView statusPreviewView) {
        this.previewView = statusPreviewView;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float slideOffset) {
        SheetBinding sheetBinding = this.previewView.binding;
        // Alpha is the visible share of the sheet, clamped to 0..0.8. With root height 2000, sheet
        // top at 1400 and sheet height 1000 it is 0.6; a fully shown sheet gives 1.0, capped at
        // 0.8.
        sheetBinding.scrim.setAlpha(RangesKt.coerceIn((((float) sheetBinding.rootView.getHeight()) - view.getY()) / ((float) view.getHeight()), 0.0f, 0.8f));
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i10) {
        // 5 is the hidden state of the sheet
        if (i10 == 5) {
            StatusPreviewView statusPreviewView = this.previewView;
            StatusController statusController = statusPreviewView.controller;
            if (statusController != null) {
                statusController.onSheetHidden();
                view.post(new BackgroundTask(view, 1, statusPreviewView));
                return;
            }
            ErrorLogger.throwUninitialized("controller");
            throw null;
        }
    }
}
