package app.setup;

import android.view.View;

import app.billing.ui.BillingClientFactory;
import app.evnefen.tutorial.TutorialPlayer;

import com.ixtebex.settings.AppSettings;
import com.google.android.gms.internal.measurement.o2_2;

import app.analytics.AnalyticsEvents;

import dynamicevent.AnalyticsEvent;

import ou.y_2;

import app.config.RemoteConfig;

public final class MuteToggleClickListener implements View.OnClickListener {

  public final EvneFenScreen owner;

  public MuteToggleClickListener(EvneFenScreen screen) {
    this.owner = screen;
  }

  @Override
  public final void onClick(View view) {
    // A screen with no tutorial clip ignores the click entirely, and no setting changes.
    TutorialPlayer.Clip clip = this.owner.getTutorial();
    if (clip == null) {
      return;
    }

    AppSettings appSettings = AppSettings.instance;

    Boolean wasMuted = appSettings.isEvneFenMuted();
    AnalyticsEvents.logEvent(AnalyticsEvent.EASY_CONFIG_MUTE_TOGGLED);
    boolean newMuteState = !wasMuted;
    // The preference and the remote config key both receive the new state; the remote value is
    // stored as the text "true" or "false".
    o2_2.d(appSettings.prefs, "mute_easy_config_tutorial", newMuteState);
    RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
    ou.e_2 booleanClass = y_2.a(boolean.class);
    String str = String.valueOf(!wasMuted.booleanValue());
    remoteConfig.getClass();
    RemoteConfig.putValue("easy_config_audio_muted", booleanClass, str);
    // Branches on the old value: unmuting replays the clip with BillingClientFactory(1), while
    // muting plays the host's click feedback.
    if (wasMuted) {
      this.owner.playTutorial(clip, new BillingClientFactory(1));
    } else {
      ServiceHolder modalContainer = this.owner.getHost();
      modalContainer.clickFeedback.play();
    }
    // Runs in both branches so the screen shows the new mute state.
    this.owner.refresh();

  }
}
