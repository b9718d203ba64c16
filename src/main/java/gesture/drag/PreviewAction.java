package gesture.drag;

import android.view.View;

import app.media.StatusPreviewView;
import app.ui.LargePreviewBinding;

import model.StatusItem;

/** When a status is saved, the large preview swaps its save button for the done animation. */
public final class PreviewAction implements StatusSaveCallback {
    public final StatusPreviewView previewView;
    public final int kind;
    public final LargePreviewBinding binding;

    public PreviewAction(StatusPreviewView previewView, int kind, LargePreviewBinding binding) {
        this.previewView = previewView;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onStatusSaved(StatusItem status) {
        previewView.setDownloadInProgress(false);
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.doneLottie.playAnimation();
        binding.downloadButton.rootView.setVisibility(View.GONE);
    }
}
