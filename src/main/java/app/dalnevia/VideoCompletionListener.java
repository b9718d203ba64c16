/*
 * When the entry screen's video finishes, shows the play button again, seeks the video view to 1
 * ms (the same position VideoInfoListener uses after the first frame) and logs a finished event.
 * Both binding reads are null-checked and go to ErrorLogger.throwUninitialized when the binding is
 * missing.
 */
package app.dalnevia;

import android.media.MediaPlayer;
import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import bindings.UserNativeWordEntryBinding;

import dynamicevent.AnalyticsEvent;

import checks.ErrorLogger;

import app.keyboard.events.RawAnalytics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final UserNativeWordEntryActivity activity;

    public VideoCompletionListener(UserNativeWordEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        UserNativeWordEntryBinding binding = activity.binding;
        if (binding == null) {
            ErrorLogger.throwUninitialized("binding");
            throw null;
        }
        binding.playButton.setVisibility(View.VISIBLE);
        binding = activity.binding;
        if (binding == null) {
            ErrorLogger.throwUninitialized("binding");
            throw null;
        }
        binding.videoView.seekTo(1);
        RawAnalytics.logEvent(AnalyticsEvent.ADD_NEW_WORD_VIDEO_FINISHED);
    }
}
