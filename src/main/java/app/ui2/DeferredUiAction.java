/*
 * Runs one of three actions, chosen by kind, against a target cast to the type that kind expects.
 * Kind 0 computes a Float from a host's state, kind 1 refreshes a preview activity, and any other
 * kind hides a progress view and enables a button again.
 */
package app.ui2;

import android.view.View;

import app.ui.LoadingButtonBinding;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import app.ui2.j1_2;
import app.ui2.o1_2;
import s0.n3_2;

public final class DeferredUiAction implements nu.a_2 {

    public final int kind;
    public final Object target;

    public DeferredUiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object target = this.target;
        // A target of the wrong type for its kind fails with ClassCastException.
        switch (kind) {
            case 0:
                o1_2 host = (o1_2) target;
                n3_2 bounds = host.R;
                // Returns null unless host.R's value is greater than host.S's. Otherwise it
                // returns host.A1() plus R's value; for example, R = 120 and A1() = 8 give 128f.
                if (bounds.r() <= host.S.r()) {
                    return null;
                }
                ((j1_2) host.X.getValue()).getClass();
                int size = bounds.r();
                return Float.valueOf((float) (host.A1() + size));
            case 1:
                CustomStickerPreviewActivity activity = (CustomStickerPreviewActivity) target;
                int defaultValue = CustomStickerPreviewActivity.DEFAULT_VALUE;
                activity.refreshPreview();
                activity.refreshActions();
                return zt.e0_2.a;
            default:
                LoadingButtonBinding binding = (LoadingButtonBinding) target;
                // The progress view is hidden and stopped before the button is enabled again.
                binding.progressView.setVisibility(View.GONE);
                binding.progressView.c();
                binding.actionButton.setEnabled(true);
                return zt.e0_2.a;
        }
    }
}
