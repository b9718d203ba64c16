/*
 * Composable that wraps content in a box and draws shimmer-like edge gradients over it. It caches
 * an all-enabled and an any-enabled condition built from the c2_2 check. When a0_2.d(duration) is
 * 0 it also adds a layer flag via FlagSetter. Every cached object is rebuilt only when its inputs'
 * change bits or identities change. It ends by emitting the box node, running content, and
 * registering a ShimmerRecomposeBlock.
 */
package animation;

import d2.y_2;

import gesture.drag.c2_2;

import m1.a0_2;

import s0.i2_2;
import s0.p_2;
import s0.q2_2;

public final class ShimmerBox {
    public static final void ShimmerBox(c2_2 check, float scale, long duration, f1.h_2 modifier, boolean enabled, boolean visible, a1.d_2 content, s0.l_2 scope, int changed, int defaults) {
        f1.h_2 drawModifier;
        p_2 s = scope.s(-421641913);

        // Compose change-tracking bits, one group per parameter
        int $dirty = changed;
        // Each parameter owns a bit group. A caller-supplied group is kept as is; otherwise the
        // composer compares the value and sets the higher bit on change. For check, that is 4 when
        // changed and 2 when unchanged.
        if ((changed & 6) == 0) {
            $dirty |= s.l(check) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= s.h(scale) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= s.j(duration) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= s.J(modifier) ? 2048 : 1024;
        }
        // Bit 16 in defaults means enabled was omitted. Its group is then forced to 24576, and
        // enabled becomes true once the body runs.
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            $dirty |= s.d(enabled) ? 16384 : 8192;
        }
        $dirty |= 196608;
        if ((1572864 & changed) == 0) {
            $dirty |= s.l(content) ? 1048576 : 524288;
        }
        if (s.B($dirty & 1, ((599187 & $dirty) != 599186))) {
            if ((defaults & 16) != 0) {
                enabled = true;
            }

            // Float.compare returns a positive result only for a scale above zero here. For
            // example, a scale of 0 gives false and disables both conditions.
            boolean effective = Float.compare(scale, 0) > 0;

            // The all-enabled check receives (effective, enabled, check). The enabled argument
            // therefore lands in the $reduceMotion field.
            boolean bl3 = s.d(effective) | (($dirty & 57344) == 16384) | s.l(check);
            Object cached = s.g();
            Object factory = s0.l_2.a_2.a;
            if (bl3 || cached == factory) {
                cached = new AllEnabledCheck(effective, enabled, check);
                s.D(cached);
            }
            nu.a_2 allEnabled = (nu.a_2) cached;

            // This reuses the check whose group was set unconditionally to 196608. Rebuilds are
            // driven by effective and the identity of check.
            boolean bl4 = s.d(effective) | (($dirty & 458752) == 131072) | s.l(check);
            cached = s.g();
            if (bl4 || cached == factory) {
                cached = new AnyEnabledCheck(effective, check);
                s.D(cached);
            }
            nu.a_2 anyEnabled = (nu.a_2) cached;

            // The same flag is later passed as the reversed flag of GradientBrushDraw. So a zero
            // here both adds the layer flag and swaps the gradient colors.
            boolean bl5 = (a0_2.d(duration) == 0.0f);
            if (bl5) {
                s.K(1645612943);
                drawModifier = f1.h_2.a_2.a;
                boolean bl6 = s.J(allEnabled) | s.J(anyEnabled);
                cached = s.g();
                if (bl6 || cached == factory) {
                    cached = new FlagSetter(allEnabled, anyEnabled);
                    s.D(cached);
                }
                drawModifier = androidx.compose.ui.graphics.a_2.a(drawModifier, (nu.l_2) cached);
                s.T(false);
            } else {
                s.K(1645815590);
                s.T(false);
                drawModifier = f1.h_2.a_2.a;
            }

            // The caller's modifier comes first, so the layer and gradient drawing are chained
            // after it.
            drawModifier = modifier.h(drawModifier);

            boolean bl7 = (($dirty & 896) == 256);
            boolean flag4 = ($dirty & 112) == 32;
            boolean bl8 = s.d(bl5);
            boolean bl9 = s.J(anyEnabled);
            boolean bl10 = s.J(allEnabled);
            cached = s.g();
            // The gradient cache is rebuilt when scale, duration, the reversed flag, or either
            // condition object changes.
            if (flag4 | bl8 | bl9 | bl10 | bl7 || cached == factory) {
                cached = new GradientBrushDraw(scale, bl5, duration, anyEnabled, allEnabled);
                s.D(cached);
            }
            drawModifier = androidx.compose.ui.draw.a_2.b(drawModifier, (nu.l_2) cached);

            int i3 = $dirty >> 9 & 7168;
            y_2 eVar = h0.h_2.d(f1.c_2.a_2.a, false);

            long key = s.T;
            // The 64-bit key is folded to an int by XORing its two halves. That int is stored
            // again only when s.S is set or the slot holds a different value.
            int n = (int) (key ^ key >>> 32);
            i2_2 localMap = s.O();
            f1.h_2 h2 = f1.g_2.b(drawModifier, s);
            f2.e0_2.a obj = f2.g_2.a_2.b_4;
            s.u();
            if (s.S) {
                s.L(obj);
            } else {
                s.A();
            }

            c3.c_2.f(eVar, f2.g_2.a_2.f, s);
            c3.c_2.f(localMap, f2.g_2.a_2.e_4, s);
            f2.g_2.a_2.a method = f2.g_2.a_2.g;
            // While s.S is set, the node is created with s.L; otherwise s.A() is called. The
            // c3.c_2.f calls then apply the measure policy, the local map and the modifier.
            if (s.S || !ou.j.a(s.g(), Integer.valueOf(n))) {
                a0.d_2.e(n, s, n, method);
            }
            c3.c_2.f(h2, f2.g_2.a_2.d_4, s);
            content.h(androidx.compose.foundation.layout.b.a, s, Integer.valueOf(i3 >> 6 & 0x70 | 6));
            s.T(true);
            // visible is set to true before being saved, so a replay after a run of the body
            // passes true.
            visible = true;
        } else {
            s.w();
        }

        q2_2 recompose = s.V();
        if (recompose != null) {
            recompose.d = new ShimmerRecomposeBlock(check, scale, duration, modifier, enabled, visible, content, changed, defaults);
        }
    }
}
