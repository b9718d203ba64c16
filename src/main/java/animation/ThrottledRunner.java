/*
 * Callback that starts a ThrottledRunnerTask at most once per minimum interval. The last start
 * time lives in the shared p1_2 clock, so instances sharing a clock are throttled together.
 */
package animation;

import android.view.View;

import fv.e0_2;

import s0.p1_2;

public final class ThrottledRunner implements nu.a_2 {
    public final nu.a_2 $action;
    public final boolean $enabled;
    public final long $minIntervalMs;
    public final View $view;
    public final p1_2 clock;
    public final e0_2 scope;

    public ThrottledRunner(long j, p1_2 clock, e0_2 coroutineScope, boolean z, View view, nu.a_2 nuAction) {
        this.$minIntervalMs = j;
        this.clock = clock;
        this.scope = coroutineScope;
        this.$enabled = z;
        this.$view = view;
        this.$action = nuAction;
    }

    @Override
    public final Object a() {
        long currentTimeMillis = System.currentTimeMillis();
        p1_2 clock = this.clock;
        // An interval of 0 or less always runs. Otherwise at least $minIntervalMs must have passed
        // since clock.b(). For example, 500 ms after a start at 2000 means a call at 2400 is
        // skipped.
        if (this.$minIntervalMs <= 0 || currentTimeMillis - clock.b() >= this.$minIntervalMs) {
            // The start time is stored before the task is handed to fv.f_2.f, so a call arriving
            // while the task runs is still throttled.
            clock.m(currentTimeMillis);
            fv.f_2.f(this.scope, null, null, new ThrottledRunnerTask(this.$enabled, this.$view, this.$action, null), 3);
        }
        return zt.e0_2.a;
    }
}
