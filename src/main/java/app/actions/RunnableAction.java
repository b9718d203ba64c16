/*
 * Zero-argument action that fires the holder's pending callback and then runs the
 * DelayedCallRunner, returning e0_2.a.
 */
package app.actions;

import app.setup.DelayedCallRunner;
import app.setup.ServiceHolder;

import nu.a_2;

import zt.e0_2;

public final class RunnableAction implements a_2 {
  public final ServiceHolder holder;
  public final DelayedCallRunner runner;

  public RunnableAction(ServiceHolder holder, DelayedCallRunner runner) {
    this.holder = holder;
    this.runner = runner;
  }

  @Override
  public Object a() {
      ServiceHolder holder = this.holder;
      final DelayedCallRunner task = runner;
      // The callback is invoked first, so the runner starts only after it returns normally.
      holder.pendingCallback.a();
      task.run();
      return e0_2.a;
  }
}
