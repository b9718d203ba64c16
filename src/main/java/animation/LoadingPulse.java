/*
 * Composable that clips its modifier to a shape and fills it with a color whose alpha is animated.
 * The alpha runs from 0 to 0.1 in a transition labelled "loadingPulse". Afterwards it registers a
 * LoadingPulseRecomposeBlock so the same arguments can be replayed.
 */
package animation;

import b0.g1_2;
import b0.h0_2;
import b0.o0_2;
import b0.o_2;
import b0.q0_2;
import b0.w0_2;

import m1.x0_2;

import s0.p_2;
import s0.q2_2;

public final class LoadingPulse {
    public static final void LoadingPulse(long brushColor, f1.h_2 modifier, x0_2 shape, float minAlpha, int durationMillis, s0.l_2 scope, int changed) {
        p_2 s = scope.s(-465893531);

        int $dirty = changed;
        int i6 = s.j(brushColor) ? 4 : 2;
        $dirty = ($dirty | i6);
        $dirty |= (s.J(shape) ? 256 : 128);
        i6 = 27648;
        $dirty |= i6;
        // $dirty sets bit 4 when brushColor changed, or 2 otherwise, and 256 or 128 for shape. The
        // constant 27648 is always added. s.B decides whether the body runs; when it doesn't,
        // s.w() is called.
        if (s.B($dirty & 1, ($dirty & 9363) != 9362)) {
            String label = "loadingPulse";
            q0_2 transition = w0_2.b(label, s);

            // The spec is built from 500, 2 and h0_2.a and passed with g1_2.Reverse to o_2.a. The
            // minAlpha and durationMillis arguments are then overwritten with 0.1 and 500.
            o0_2 animationSpec = o_2.a(o_2.c(500, 2, h0_2.a), g1_2.Reverse, 0L, 4);
            minAlpha = 0.1F;
            q0_2.a_2 aVar = w0_2.a(transition, 0.0F, 0.1F, animationSpec, "alpha", s, 29112);

            f1.h_2 clipped = dq.j.c(modifier, shape);

            // The cached AlphaDrawer is rebuilt only when the animated state object or the
            // brush-color bit changes, or when the slot still holds the empty sentinel.
            boolean keysChanged = ($dirty & 14) == 4;
            boolean invalid = s.J(aVar) | keysChanged;
            Object obj = s.g();
            if (invalid || obj == s0.l_2.a_2.a) {
                obj = new AlphaDrawer(brushColor, aVar);
                s.D(obj);
            }

            h0.h_2.a(androidx.compose.ui.draw.a_2.a(clipped, (nu.l_2) obj), s, 0);

            durationMillis = 500;
        } else {
            s.w();
        }

        // The recompose block receives the overwritten minAlpha and durationMillis values, not the
        // caller's originals.
        q2_2 recompose = s.V();
        if (recompose != null) {
            recompose.d = new LoadingPulseRecomposeBlock(brushColor, modifier, shape, minAlpha, durationMillis, changed);
        }
    }
}
