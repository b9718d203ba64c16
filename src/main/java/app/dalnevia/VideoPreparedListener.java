/*
 * When the video player is prepared, registers a VideoInfoListener on that same player, so the
 * pause on the first frame is set up only after preparation.
 */
package app.dalnevia;

import android.media.MediaPlayer;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final UserNativeWordEntryActivity activity;

    public VideoPreparedListener(UserNativeWordEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setOnInfoListener(new VideoInfoListener(activity, player));
    }
}
