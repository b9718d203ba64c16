package app.vellabex.testing;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import common.CloseListener;

import utils.RequestExecutor;

/** Told when the flushed user dictionary is on disk; exports it for sharing on the main thread. */
public final class UserDictShareCallbacks implements CloseListener {
  public final UserDictViewerActivity activity;

  public UserDictShareCallbacks(UserDictViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClose() {
    RequestExecutor.mainHandler.post(new UserDictExportRunnable(activity));
  }
}
