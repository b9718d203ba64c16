package app.syrelor;

import androidx.compose.foundation.layout.FillElement;

import app.ui2.d1_2;

import h0.k1_2;

import nu.Function0;
import nu.Function2;

import ou.Intrinsics;

import ui.b0_2;

import s0.i2_2;

import zt.Unit;

/**
 * Icon button body: a clickable box sized by size, with the icon drawn inside, inset by padding.
 */
public final class IconTextContent implements Function2 {

    public final int iconRes;
    public final Function0 onClick;
    public final float padding;
    public final float size;

    public IconTextContent(float size, Function0 onClick, int iconRes, float padding) {
        this.size = size;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Skips the body when the low bits of changed equal 2, meaning nothing changed and no run
        // is forced.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            FillElement fillElement = androidx.compose.foundation.layout.f_2.b;
            f1.h_2 clickableModifier = d6.j.c(androidx.compose.foundation.layout.f_2.e(fillElement, this.size),
                    b0_2.a(0.0f, 6, 0L, false), null, this.onClick, composer, 384, 61);
            d2.y_2 boxPolicy = h0.h_2.d(f1.c_2.a_2.e, false);
            long compoundKey = composer.x();
            // XOR of the high and low halves of the 64-bit key gives the int key hash.
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            i2_2 localMap = composer.z();
            f1.h_2 materialized = f1.g_2.b(clickableModifier, composer);
            f2.g_2.m.getClass();
            f2.e0_2.a nodeFactory = f2.g_2.a_2.b_4;
            // A null from composer.v() never falls through: this branch always ends in a throw.
            if (composer.v() == null) {
                a3.u_2.t();
                throw null;
            }
            composer.u();
            // A new node is created while inserting; otherwise the existing node is reused.
            if (composer.m()) {
                composer.L(nodeFactory);
            } else {
                composer.A();
            }
            c3.c_2.f(boxPolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(localMap, f2.g_2.a_2.e_4, composer);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            // The key is written only on insert or when the stored key differs.
            if (composer.m() || !Intrinsics.areEqual(composer.g(), keyHash)) {
                k1_2.a(keyHash, composer, keyHash, setCompositeKey);
            }
            c3.c_2.f(materialized, f2.g_2.a_2.d_4, composer);
            d1_2.a(k2.c_2.a(this.iconRes, composer), null,
                    androidx.compose.foundation.layout.e_2.e(fillElement, this.padding, 0.0f, 2), null, d2.f_2.a_2.a,
                    0.0f, null, composer, 24624, 104);
            // Closes the node started by composer.u().
            composer.I();
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
