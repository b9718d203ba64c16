/*
 * Decides at construction whether to show a loading view while remote config is fetched. The fast
 * path fetches in the background and shows content at once. The slow path hides the content, shows
 * the loading view, records the attempt in preferences, and starts a fetch and an 8-second
 * TimeoutTask, each given this gate.
 */
package app.startup;

import android.os.Handler;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.AppSettings;

import config.ConfigLoader;
import config.ConfigStore;
import config.RemoteConfig;

import java.util.Map;

import clipboard.ClipboardOrSettingsAction;

import app.remoteconfig.RemoteConfigRepository;

import app.module.AppModule;


import tasks.TimeoutTask;

public final class StartupGate {
  public final View contentView;
  public final LazyView loadingView;
  public final ReadyCallback onReady;
  public final Handler handler;
  public boolean loading;

  public StartupGate(View contentView, LazyView loadingView, ReadyCallback onReady) {
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.onReady = onReady;
    // The no-argument Handler binds to the constructing thread's Looper, so the gate must be built
    // on a thread that has one.
    this.handler = new Handler();
    this.loading = true;

    var appSettings = AppSettings.instance;
    boolean fetchAttempted = appSettings.prefs.getBoolean("remote_config_fetch_attempted", false);
    boolean setupCompleted = appSettings.prefs.getBoolean("keyboard_setup_once", false);

    // Skip the loading screen once a fetch was attempted, setup was done, or the config store is empty.
    if (fetchAttempted || setupCompleted || ((Map) ConfigStore.values).isEmpty()) {
      // The fetch is still started in the background.
      RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
      ConfigLoader configResult = new ConfigLoader(null);
      ((RemoteConfigRepository) AppModule.getRemoteConfig()).fetchConfig(configResult);
      showContent();
      return;
    }

    contentView.setVisibility(View.GONE);
    loadingView.inflate(View.class);
    loadingView.setVisibility(View.VISIBLE);
    // The flag is written before the fetch starts, so later gates take the fast path even if this
    // fetch never completes.
    appSettings.prefs.edit().putBoolean("remote_config_fetch_attempted", true).apply();

    ((RemoteConfigRepository) AppModule.getRemoteConfig()).fetchConfig(new ClipboardOrSettingsAction(1, this));

    // Timeout for the loading state: 8 seconds.
    handler.postDelayed(new TimeoutTask(1, this), 8000L);
  }

  /**
   * Marks loading as over, notifies onReady, then swaps the loading view for the content.
   */
  public final void showContent() {
    this.loading = false;
    onReady.notifyReady();
    contentView.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
    // Removes every pending callback on the handler, including the timeout, so none of them runs
    // after content is shown.
    handler.removeCallbacksAndMessages(null);
  }
}
