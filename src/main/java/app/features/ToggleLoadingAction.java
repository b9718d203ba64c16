package app.features;

import a3.t_2;
import a3.u_2;

import nu.l_2;

import p2.j1_2;
import p2.m1_2;

import s0.q1_2;

import zt.e0_2;

public final class ToggleLoadingAction implements l_2 {
    public final q1_2 state;
    public final q1_2 loading;

    public ToggleLoadingAction(q1_2 textStyleState, q1_2 readyState) {
        this.state = textStyleState;
        this.loading = readyState;
    }

    @Override
    public final Object b(Object onSpanned) {
        j1_2 it = (j1_2) onSpanned;
        // Compares the upper 32 bits of it.c with it.b.d; if that is smaller, or it.b() is true,
        // the style shrinks again. Otherwise the second state is set true.
        if (((int) (it.c >> 32)) < it.b.d || it.b()) {
            // Shrink the font size by 10%
            q1_2 textStyleState = this.state;
            m1_2 textStyle = (m1_2) textStyleState.getValue();
            long b = ((m1_2) textStyleState.getValue()).a.b;
            u_2.a(b);
            // Only the bits under 0xff00000000L carry over from b. Each pass multiplies the value
            // by 0.9, so 12 becomes 10.8 and then 9.72.
            textStyleState.setValue(m1_2.a(textStyle, u_2.x(0xff00000000L & b, (float) (t_2.c(b) * 0.9)), null, null, 0L, 0L,
                    null, null, 16777213));
        } else {
            this.loading.setValue(Boolean.TRUE);
        }
        return e0_2.a;
    }
}
