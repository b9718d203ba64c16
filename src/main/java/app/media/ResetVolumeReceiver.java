/*
 * Restores full volume, 1.0, on the preview's player whenever any broadcast reaches it, without
 * reading the intent. With no player there is nothing to change.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

public final class ResetVolumeReceiver extends BroadcastReceiver {
    public final StatusPreviewView previewView;

    public ResetVolumeReceiver(StatusPreviewView statusPreviewView) {
        this.previewView = statusPreviewView;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ExoPlayer player = this.previewView.player;
        if (player != null) {
            player.setVolume(1.0f);
        }
    }
}
