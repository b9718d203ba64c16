/*
 * Zero-argument action that first invokes the holder's pending callback and then runs the deferred
 * task, returning e0_2.a.
 */
package app.actions;

import app.setup.DeferredTask;
import app.setup.ServiceHolder;

import nu.a_2;

import zt.e0_2;

public final class DeferredRunAction implements a_2 {
  public final ServiceHolder holder;
  public final DeferredTask task;

  public DeferredRunAction(ServiceHolder holder, DeferredTask task) {
    this.holder = holder;
    this.task = task;
  }

  @Override
  public Object a() {
      ServiceHolder holder = this.holder;
      final DeferredTask task = this.task;
      // The pending callback runs before the task, so if it throws, the task does not run.
      holder.pendingCallback.a();
      task.run();
      return e0_2.a;
  }
}
