package app.media;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerToggleClickListener implements View.OnClickListener {
    public final StatusPreviewView previewView;

    public PlayerToggleClickListener(StatusPreviewView statusPreviewView) {
        this.previewView = statusPreviewView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is View.VISIBLE. A visible large preview hides the player and pauses it. A null player
        // is only hidden.
        if (this.previewView.binding.largePreview.rootView.getVisibility() == View.VISIBLE) {
            this.previewView.setPreviewVisible(false);
            ExoPlayer player = this.previewView.player;
            if (player != null) {
                player.pause();
                return;
            }
            return;
        }
        // When the preview is hidden the player starts instead, on the pager's current status
        // (none while the sheet holds no status).
        if (!this.previewView.statuses.isEmpty()) {
            this.previewView.showLargePreview(this.previewView.binding.largePreview.statusPager.getCurrentItem());
        }
    }
}
