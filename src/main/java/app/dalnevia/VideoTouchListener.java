/*
 * Touch handler that toggles the entry screen video each time a finger goes down. A playing video
 * is paused through the activity. A stopped video is started, its play button is hidden and a
 * start event is logged.
 */
package app.dalnevia;

import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import bindings.UserNativeWordEntryBinding;

import dynamicevent.AnalyticsEvent;

import checks.ErrorLogger;

import app.keyboard.events.RawAnalytics;

public final class VideoTouchListener implements View.OnTouchListener {

    public final UserNativeWordEntryActivity activity;

    public VideoTouchListener(UserNativeWordEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, so one tap toggles once and lifting the finger does not toggle
        // again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            UserNativeWordEntryBinding binding = activity.binding;
            if (binding == null) {
                ErrorLogger.throwUninitialized("binding");
                throw null;
            }
            if (binding.videoView.isPlaying()) {
                UserNativeWordEntryActivity.pauseVideo(activity);
            } else {
                binding = activity.binding;
                if (binding == null) {
                    ErrorLogger.throwUninitialized("binding");
                    throw null;
                }
                binding.videoView.start();
                binding = activity.binding;
                if (binding == null) {
                    ErrorLogger.throwUninitialized("binding");
                    throw null;
                }
                binding.playButton.setVisibility(View.GONE);
                RawAnalytics.logEvent(AnalyticsEvent.ADD_NEW_WORD_VIDEO_STARTED);
            }
        }
        // Every event, including moves and lifts, is reported as consumed, so the view does no
        // further touch handling of its own.
        return true;
    }
}
