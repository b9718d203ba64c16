package app.ui.error;

import androidx.compose.foundation.layout.FillElement;

import f2.e0_2$a;
import f2.g_2$a_2$a;

import h0.k1_2;

import m1.t0_2;
import m1.x0_2;

import p2.m1_2;

import s0.i2_2;

import s2.b0_2;

import zt.e0_2;

/**
 * Full-width box holding one text, sized from the caller's modifier and clickable through onRetry.
 */
public final class MessageTextContent implements nu.p_2 {
        public final f1.h_2 modifier;
        public final long textColor;
        public final nu.a_2 onRetry;
        public final long fontColor;
        public final String text;

        public MessageTextContent(f1.h_2 modifier, long textColor, nu.a_2 onRetry, long fontColor, String text) {
            this.modifier = modifier;
            this.textColor = textColor;
            this.onRetry = onRetry;
            this.fontColor = fontColor;
            this.text = text;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            int intValue = (Integer) obj2;
            // The body runs unless the flags are exactly 2 (bit 1 set, bit 0 clear); 0, 1 and 3
            // all compose.
            if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                FillElement fillElement = androidx.compose.foundation.layout.f_2.b;
                f1.h_2 clipped = dq.j.c(androidx.compose.foundation.layout.e_2.e(modifier.h(fillElement), 0.0f, 2, 1), m0.f_2.a);
                x0_2 rectangleShape = t0_2.a;
                // The field textColor fills the box background. The glyphs are drawn in fontColor.
                f1.h_2 boxModifier = androidx.compose.foundation.layout.e_2.c(d6.j.c(androidx.compose.foundation.a_2.a(clipped, textColor, rectangleShape),
                        null, null, onRetry, composer, 0, 63), 3);
                d2.y_2 measurePolicy = h0.h_2.d(f1.c_2.a_2.e, false);
                long x = composer.x();
                // Same 64-to-32-bit fold as the other keys: high half XOR low half.
                int i = (int) (x ^ (x >>> 32));
                i2_2 localMap = composer.z();
                f1.h_2 mergedModifier = f1.g_2.b(boxModifier, composer);
                f2.g_2.m.getClass();
                e0_2$a constructor = f2.g_2.a_2.b_4;
                // A null v() never returns normally here: throw null raises NullPointerException
                // if t() itself returns.
                if (composer.v() == null) {
                    a3.u_2.t();
                    throw null;
                }
                composer.u();
                if (composer.m()) {
                    composer.L(constructor);
                } else {
                    composer.A();
                }
                c3.c_2.f(measurePolicy, f2.g_2.a_2.f, composer);
                c3.c_2.f(localMap, f2.g_2.a_2.e_4, composer);
                g_2$a_2$a hashSetter = f2.g_2.a_2.g;
                if (composer.m() || !ou.j.a(composer.g(), i)) {
                    k1_2.a(i, composer, i, hashSetter);
                }
                c3.c_2.f(mergedModifier, f2.g_2.a_2.d_4, composer);
                Object defaultTextStyle = m1_2.d;
                m1_2 textStyle = new m1_2(fontColor, a3.u_2.s(14), b0_2.G, null, 16744440);
                // n0.d_2 gets 10, 14 and 1 sp. Its upper value equals the 14 sp in the style
                // above.
                n0.d_2 autoSize = new n0.d_2(a3.u_2.s(10), a3.u_2.s(14), a3.u_2.s(1));
                n0.m_2.b(text, null, textStyle, null, 0, false, 1, 0, null, autoSize, composer, 1769472, 410);
                composer.I();
            } else {
                composer.w();
            }
            return e0_2.a;
        }
    }
