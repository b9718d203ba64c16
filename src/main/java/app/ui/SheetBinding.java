package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the status sheet (layout whatsapp_status_view), bound by StatusPreviewView. */
public final class SheetBinding {
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final ControlsBinding controls;
    @NonNull public final RootBinding errorView;
    @NonNull public final StatusHeaderBinding header;
    @NonNull public final LargePreviewBinding largePreview;
    @NonNull public final ConstraintLayout pickerContainer;
    @NonNull public final RecyclerView rvStatuses;
    @NonNull public final View scrim;

    public SheetBinding(CoordinatorLayout rootView, ControlsBinding controls, RootBinding errorView, StatusHeaderBinding header,
            LargePreviewBinding largePreview, ConstraintLayout pickerContainer, RecyclerView rvStatuses, View scrim) {
        this.rootView = rootView;
        this.controls = controls;
        this.errorView = errorView;
        this.header = header;
        this.largePreview = largePreview;
        this.pickerContainer = pickerContainer;
        this.rvStatuses = rvStatuses;
        this.scrim = scrim;
    }
}
