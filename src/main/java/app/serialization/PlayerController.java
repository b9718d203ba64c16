/*
 * Wraps one player built in the constructor, attaches it to the given view and passes itself to
 * player.m.a. A 100 ms poller on the main thread reports position and duration to
 * progressListener. Only restart posts the poller, and restart, reset, release, the non-looping
 * end state and errors remove it. pendingAction is a one-shot hook that runs at the next state 3
 * and is then swapped for an empty action.
 */
package app.serialization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.d_2;
import androidx.media3.ui.PlayerView;

import app.checks.StateChecks;
import app.belsaren.ActionLambda;
import app.belsaren.FallbackFontContinuation.ProgressCallback;
import app.functions.Action;
import app.functions.BooleanCallback;
import app.lang.Unit;
import app.logging.Logger;
import app.media.cache.MediaCache;
import app.media.common.DeviceDetails;
import app.media.common.MediaEntry;
import app.media.common.MetadataInfo;
import app.media.common.PlaybackError;
import app.media.common.PlaybackHost;
import app.media.common.PlaybackSettings;
import app.media.common.TrackInfo;
import app.media.common.TrackSelectionSettings;
import app.media.common.VideoDimensions;
import app.media.datasource.CachingSource;
import app.media.extractor.ExtractorSet;
import app.media.source.PlayableSource;
import app.media.source.ProgressiveSourceFactory;
import app.media.text.CaptionGroup;
import deviceperformance.DevicePerformanceAction;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a single ExoPlayer bound to a [PlayerView] and reports progress, completion and errors to
 * the registered listeners.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class PlayerController implements PlaybackHost.Listener {
  public final PlayerView playerView;
  public final d_2 player;
  /**
   * Kind-0 descriptor providers and UnitProvider act as empty actions here, since their invoke
   * only returns Unit.
   */
  public Action<Unit> pendingAction;
  /**
   * Built on the main looper, so the poller always runs on the main thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public PlayerController(Context context, PlayerView playerView) {
      this.playerView = playerView;

            ExoPlayer.b builder = new ExoPlayer.b(context);
            // Each builder field below is written only after checkState on builder.w. Both are set
            // before builder.a() creates the player.
            StateChecks.checkState(!builder.w);
            builder.q = DateUtils.SECOND_IN_MILLIS * 5; // 5 seconds
            StateChecks.checkState(!builder.w);
            builder.p = DateUtils.SECOND_IN_MILLIS * 5; // 5 seconds
            d_2 player = builder.a();
            this.player = player;
            // Starts empty, so the first state 3 runs nothing.
            pendingAction = new DateTimeUnitDescriptorProvider(0);

    playerView.setPlayer(player);
      player.m.a(this);
  }

  /**
   * These listeners stay null until a caller sets them. Each is checked for null before use, and
   * release sets them back to null.
   */
  public ProgressCallback progressListener;
  public ActionLambda completionListener;
  public BooleanCallback<? super PlaybackError, Unit> errorListener;
  /**
   * Read when playback reaches state 4 to choose between replaying from 0 and stopping.
   */
  public boolean looping;
  public final Runnable progressPoller =
      new Runnable() {
        @Override
        public void run() {
            PlayerController self = PlayerController.this;
            long durationMs = self.player.j0();
            long positionMs = self.player.getCurrentPosition();
            // A duration of 0 or less skips the report. With position 1500 and duration 30000, the
            // listener gets (1500, 30000).
            if (durationMs > 0) {
              ProgressCallback listener = self.progressListener;
                if (listener != null) {
                    listener.invoke(positionMs, durationMs);
                }
            }
            // Reposts itself every time, even with no listener, so the loop runs every 100 ms
            // until removeCallbacks stops it.
            self.mainHandler.postDelayed(this, 100L);
          }
      };

  /**
   * Builds a progressive source for the URL over the cached data source factory and hands it to
   * the player. It does not start the progress poller.
   */
  public final void play(String url) {
            CachingSource.Factory contentFactory = MediaCache.dataSourceFactory();
      ProgressiveSourceFactory mediaSourceFactory =
          new ProgressiveSourceFactory(contentFactory, new ExtractorSet());
      MediaEntry.Builder itemBuilder = new MediaEntry.Builder();
      itemBuilder.uri = Uri.parse(url);
      PlayableSource mediaSource =
              mediaSourceFactory.createMediaSource(itemBuilder.build());
            player.C0();
            player.C0();
            player.s0(Collections.singletonList(mediaSource));
            player.b();
            Logger.INSTANCE.debug("Playing %s", url);
  }

  public final void restart() {
      // Removing first keeps a single poller chain. Posting without it would start a second loop
      // and double the report rate.
      mainHandler.removeCallbacks(progressPoller);
        player.a0(0L, 5);
        player.C0();
        player.z0(1, true);
        ProgressCallback listener = progressListener;
        // The poller starts only if a progress listener is already set. A listener set afterwards
        // gets no reports until the next restart.
        if (listener != null) {
            mainHandler.post(progressPoller);
        }
  }

  /** Stops playback and rewinds to the start, replacing the error listener and pending action. */
  public final void reset() {
        // Errors after a reset go to this replacement, not to the caller's listener.
        errorListener = new DevicePerformanceAction(1);
        pendingAction = new MonthBasedDescriptorProvider(0);
        mainHandler.removeCallbacks(progressPoller);
      player.w0();
        player.a0(0L, 5);
        player.C0();
        player.z0(1, false);
  }

  /**
   * Teardown order: stop polling, reset, detach the view, call player.t(this) and player.p0, then
   * drop every listener, including the error listener that reset installed.
   */
  public final void release() {
      mainHandler.removeCallbacks(progressPoller);
      reset();
    playerView.setPlayer(null);
      player.t(this);
      player.p0();
      pendingAction = new UnitProvider();
        progressListener = null;
        completionListener = null;
        errorListener = null;
        looping = false;
  }


  // ==== Player listener ====

  @Override
  public void onPlaybackStateChanged(int playbackState) {
      // The completion listener receives the looping flag itself, so it knows which branch
      // follows.
      if (playbackState == 4) {
          // Notify completion before looping or stopping.
          ActionLambda completion = completionListener;
          if (completion != null) {
              completion.invoke(looping);
          }
          if (looping) {
              // Makes the same three player calls as restart but leaves the running poller in
              // place.
              player.a0(0L, 5);
              player.C0();
              player.z0(1, true);
          } else {
              mainHandler.removeCallbacks(progressPoller);
              playerView.h(playerView.g());
          }
      }
      // The action runs once and is then replaced with an empty one, so later state 3 events do
      // nothing. If it throws, the replacement is skipped and the action stays pending.
      if (playbackState == 3) {
          pendingAction.invoke();
          pendingAction = new TimeBasedDescriptorProvider(0);
      }
  }

  @Override
  public void onPlayerError(PlaybackError error) {
      Logger.INSTANCE.error(error, "ExoPlayer playback error");
      // Polling stops on error. Only a later restart posts it again.
      mainHandler.removeCallbacks(progressPoller);
      BooleanCallback<? super PlaybackError, Unit> listener = errorListener;
      if (listener != null) {
        listener.invoke(error);
      }
  }

  // Other listener callbacks are no-ops.
  @Override public void onAudioSessionIdChanged(int value) {}
  @Override public void onPlaybackSuppressionReasonChanged(int reason) {}
  @Override public void onEvents(PlaybackHost.ChangeSet events) {}
  @Override public void onDeviceInfoChanged(DeviceDetails deviceDetails) {}
  @Override public void onPositionDiscontinuity(int reason, PlaybackHost.Position oldPosition, PlaybackHost.Position newPosition) {}
  @Override public void onIsPlayingChanged(boolean isPlaying) {}
  @Override public void onPlaylistMetadataChanged(MetadataInfo metadata) {}
  @Override public void onPlaybackParametersChanged(PlaybackSettings settings) {}
  @Override public void onRenderedFirstFrame() {}
  @Override public void onCues(List cues) {}
  @Override public void onCues(CaptionGroup captionGroup) {}
  @Override public void onSurfaceSizeChanged(int width, int height) {}
  @Override public void onVolumeChanged(float volume) {}
  @Override public void onDeviceVolumeChanged(int volume, boolean muted) {}
    @Override public void onVideoSizeChanged(VideoDimensions videoDimensions) {}
    @Override public void onPlayWhenReadyChanged(int reason, boolean enabled) {}
    @Override public void onShuffleModeEnabledChanged(boolean enabled) {}
    @Override public void onStateReasonChanged(int reason) {}
    @Override public void onTrackSelectionParametersChanged(TrackSelectionSettings settings) {}
    @Override public void onMediaItemTransition(MediaEntry mediaEntry, int reason) {}
    @Override public void onPlayerErrorChanged(PlaybackError error) {}
    @Override public void onIsLoadingChanged(boolean isLoading) {}
    @Override public void onRepeatModeChanged(int repeatMode) {}
    @Override public void onAvailableCommandsChanged(PlaybackHost.CommandSet commands) {}
    @Override public void onSkipSilenceEnabledChanged(boolean enabled) {}
    @Override public void onTracksChanged(TrackInfo tracks) {}
}
