/*
 * Holds scroll state and passes scrolling, the b check and mutation runs to an e0.m_2 delegate
 * built around a callback on this holder. The forward and backward scroll checks come from values
 * built by e3.g_2.c over callbacks on this holder; d reads forward and c reads backward.
 */
package app.ui2;

import app.ui2.k2_2;
import app.ui2.l2_2;
import app.ui2.m2_2;
import app.ui2.n2_2;
import app.ui2.o2_2;

public final class ScrollableStateHolder implements e0.c2_2 {
    public static final c1.v_2 Saver = new c1.v_2(new n2_2(0), new o2_2());
    public final s0.x1_2 flingState = new s0.x1_2(0);
    public final e0.m_2 scrollDelegate;
    public final s0.x1_2 scrollState;
    public final f0.j velocityTracker = new f0.j();
    /**
     * Starts at Integer.MAX_VALUE until something sets a real limit.
     */
    public final s0.x1_2 maxScrollLimit = new s0.x1_2(Integer.MAX_VALUE);
    public final s0.n0_2 canScrollForward;
    public final s0.n0_2 canScrollBackward;
    public float fraction;

    public ScrollableStateHolder(int n) {
        this.scrollState = new s0.x1_2(n);
        e0.m_2 delegate = new e0.m_2(new k2_2(0, this));
        this.scrollDelegate = delegate;
        this.canScrollForward = e3.g_2.c(new l2_2(0, this));
        this.canScrollBackward = e3.g_2.c(new m2_2(0, this));
    }

    @Override
    public final Object a(MutatePriority p0, nu.p_2 p1, fu.c_2 p2) {
        Object o = this.scrollDelegate.a(p0, p1, p2);
        // A suspended result is returned unchanged so the calling coroutine can resume later; any
        // finished result is replaced by zt.e0_2.a.
        if (o == eu.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return zt.e0_2.a;
    }

    @Override
    public final boolean b() {
        return this.scrollDelegate.b();
    }

    @Override
    public final boolean c() {
        return (Boolean) this.canScrollBackward.getValue();
    }

    @Override
    public final boolean d() {
        return (Boolean) this.canScrollForward.getValue();
    }

    @Override
    public final float e(float scrollBy) {
        return this.scrollDelegate.e(scrollBy);
    }
}
