package app.ui.error;

import app.theme.ThemeColors;

import com.google.android.gms.internal.measurement.tn_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;
import com.google.android.gms.internal.play_billing.d5_2;

import f2.e0_2$a;
import f2.g_2$a_2$a;

import h0.k1_2;

import m1.t0_2;

import ui.k0_2;

import s0.i2_2;

import s2.b0_2;

import zt.e0_2;

/**
 * Button box showing the fix_voice_typing string; onClick is passed into its modifier chain.
 */
public final class FixVoiceTypingContent implements nu.p_2 {
        public final f1.h_2 modifier;
        public final nu.a_2 onClick;

        public FixVoiceTypingContent(f1.h_2 modifier, nu.a_2 onClick) {
            this.modifier = modifier;
            this.onClick = onClick;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            int value = (Integer) obj2;
            // Skips only when the flags are exactly 2. A set bit 0 always forces the body.
            if (composer.B(value & 1, (value & 3) != 2)) {
                int labelResId = com.clusterdev.malayalamkeyboard.R.string.fix_voice_typing;

                // Chain order: the caller's modifier, then the 80 argument, then the clip using
                // the rounded_button_corner_radius dimension, then buttonBackground, then onClick,
                // and last the 14 and 4 padding values.
                f1.h_2 buttonModifier = androidx.compose.foundation.layout.e_2.d(d6.j.c(androidx.compose.foundation.a_2.a(dq.j.c(androidx.compose.foundation.layout.f_2.f(modifier, 80, 0.0f, 2),
                                m0.f_2.a(tn_2.d(com.clusterdev.malayalamkeyboard.R.dimen.rounded_button_corner_radius, composer))), g40.d(ThemeColors.defaults.buttonBackground.value), t0_2.a),
                        null, null, onClick, composer, 0, 63), 14, 4);

                d2.y_2 measurePolicy = h0.h_2.d(f1.c_2.a_2.e, false);
                long key = composer.x();
                int compositeKeyHash = (int) (key ^ (key >>> 32));
                i2_2 localMap = composer.z();
                f1.h_2 mergedModifier = f1.g_2.b(buttonModifier, composer);
                f2.g_2.m.getClass();

                e0_2$a constructor = f2.g_2.a_2.b_4;
                // Same rule as elsewhere: a null v() ends in an exception, never a normal return.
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
                if (composer.m() || !ou.j.a(composer.g(), compositeKeyHash)) {
                    k1_2.a(compositeKeyHash, composer, compositeKeyHash, hashSetter);
                }
                c3.c_2.f(mergedModifier, f2.g_2.a_2.d_4, composer);
                // The label is read from labelResId on every run of this body and drawn in
                // buttonText at 14 sp.
                k0_2.b(d5_2.e(labelResId, composer), null, g40.d(ThemeColors.defaults.buttonText.value), a3.u_2.s(14), b0_2.G, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
                composer.I();
            } else {
                composer.w();
            }
            return e0_2.a;
        }
    }
