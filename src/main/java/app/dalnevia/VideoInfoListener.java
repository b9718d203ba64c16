/*
 * Handles the player's first rendering-start event for the entry screen video. It clears the video
 * view's background, pauses playback through the activity, seeks to 1 ms and then unregisters
 * itself. Other info codes return false, which reports them as not handled.
 */
package app.dalnevia;

import android.media.MediaPlayer;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import bindings.UserNativeWordEntryBinding;

import checks.ErrorLogger;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {

    public final UserNativeWordEntryActivity activity;
    public final MediaPlayer player;

    public VideoInfoListener(
            UserNativeWordEntryActivity activity,
            MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            UserNativeWordEntryBinding binding = activity.binding;
            if (binding == null) {
                ErrorLogger.throwUninitialized("binding");
                throw null;
            }
            binding.videoView.setBackground(null);
            UserNativeWordEntryActivity.pauseVideo(activity);
            binding = activity.binding;
            if (binding == null) {
                ErrorLogger.throwUninitialized("binding");
                throw null;
            }
            binding.videoView.seekTo(1);
            // Unregistering makes this a one-time step, so starting the video later does not pause
            // it again.
            player.setOnInfoListener(null);
            return true;
        }
        return false;
    }
}
