/*
 * onClose posts an ActivityRunnable built with code 1 and the viewer activity to the main handler,
 * so its work runs on the main thread. The write-dictionary click listener passes this class to
 * its dictionary task. b casts the target differently and hands it to the listener.
 */
package app.vellabex.testing;

import app.common.ActivityRunnable;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import i5.t_2;
import i5.y_2;

import l5.s_2;

import common.CloseListener;

import utils.RequestExecutor;

public final class UserDictCallbacks implements CloseListener, s_2.a_2 {
  public final Object target;

  public UserDictCallbacks(Object target) {
    this.target = target;
  }

  @Override
  public void onClose() {
    UserDictViewerActivity activity = (UserDictViewerActivity) target;
    ActivityRunnable runnable = new ActivityRunnable(1, activity);
    RequestExecutor.mainHandler.post(runnable);
  }

  @Override
  public void b(Object listener) {
    t_2 timeline = (t_2) target;
    ((y_2.c_2) listener).L(timeline);
  }
}
