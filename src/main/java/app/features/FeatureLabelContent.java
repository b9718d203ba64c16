package app.features;

import a3.u_2;

import app.topview.TopViewItemState;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;
import com.google.android.gms.internal.play_billing.s5_2;

import app.ui2.i1_2;

import d2.y_2;

import f2.e0_2$a;
import f2.g_2$a_2$a;
import f2.g_2$a_2$b;
import f2.g_2$a_2$c;
import f2.g_2$a_2$d;

import h0.k1_2;
import h0.n_2;

import nu.p_2;

import ou.j;

import s0.i2_2;
import s0.l_2;

import zt.e0_2;

public final class FeatureLabelContent implements p_2 {
    public final i1_2 contentPadding;
    public final nu.a_2 onClick;
    public final f1.h_2 modifier;
    public final String label;
    public final TopViewItemState state;
    public final int index;

    public FeatureLabelContent(i1_2 contentPadding, nu.a_2 onClick, f1.h_2 modifier, String str, TopViewItemState topViewItemState, int i) {
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = str;
        this.state = topViewItemState;
        this.index = i;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        l_2 scope = (l_2) p0;
        int changed = (Integer) p1;
        // The body can be skipped only when the low two bits of changed equal 2; B decides, and
        // the skip path calls scope.w().
        if (scope.B(changed & 1, (changed & 3) != 2)) {
            h0.p_2 outerPolicy = n_2.a(h0.b.b_4, f1.c_2.a_2.n, scope, 48);
            // The key is folded into an int: key ^ (key >>> 32), so 0x0000000100000002 gives 3.
            long outerKey = scope.x();
            int outerHash = (int) (outerKey ^ outerKey >>> 32);
            i2_2 outerLocals = scope.z();
            f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.a;
            f1.h_2 outerModifier = f1.g_2.b(modifierCompanion, scope);
            f2.g_2.m.getClass();
            e0_2$a nodeFactory = f2.g_2.a_2.b_4;
            // A null v() ends in u_2.t() and a throw before any node is emitted.
            if (scope.v() == null) {
                u_2.t();
                throw null;
            }
            scope.u();
            // m() true means a new node is inserted with nodeFactory; otherwise A() reuses the
            // existing one.
            if (scope.m()) {
                scope.L(nodeFactory);
            } else {
                scope.A();
            }
            g_2$a_2$b setPolicy = f2.g_2.a_2.f;
            c3.c_2.f(outerPolicy, setPolicy, scope);
            g_2$a_2$d setLocals = f2.g_2.a_2.e_4;
            c3.c_2.f(outerLocals, setLocals, scope);
            g_2$a_2$a setHash = f2.g_2.a_2.g;
            // The hash is written only when inserting or when the stored value differs from
            // outerHash.
            if (scope.m() || !j.a(scope.g(), outerHash)) {
                k1_2.a(outerHash, scope, outerHash, setHash);
            }
            g_2$a_2$c setModifier = f2.g_2.a_2.d_4;
            c3.c_2.f(outerModifier, setModifier, scope);
            float enabledAlpha = 1.0F;
            // The caller's modifier is appended last with h, after the fixed width, the shape, the
            // padding and the click handling.
            f1.h_2 boxModifier = androidx.compose.foundation.layout.e_2.c(d6.j.d(dq.j.c(androidx.compose.foundation.layout.f_2.b(modifierCompanion,
                    1.0F), m0.f_2.a(12)), this.contentPadding, this.onClick, scope), 4).h(this.modifier);

            y_2 boxPolicy = h0.h_2.d(f1.c_2.a_2.e, false);
            long boxKey = scope.x();
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            i2_2 boxLocals = scope.z();
            f1.h_2 boxMaterialized = f1.g_2.b(boxModifier, scope);
            if (scope.v() == null) {
                u_2.t();
                throw null;
            }
            scope.u();
            if (scope.m()) scope.L(nodeFactory);
            else scope.A();
            c3.c_2.f(boxPolicy, setPolicy, scope);
            c3.c_2.f(boxLocals, setLocals, scope);
            if (scope.m() || !j.a(scope.g(), boxHash)) {
                k1_2.a(boxHash, scope, boxHash, setHash);
            }
            c3.c_2.f(boxMaterialized, setModifier, scope);
            r1.b icon = k2.c_2.a(this.index, scope);
            float padding = 10;
            f1.h_2 iconModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F,
                    padding, 0.0F, padding, 5), 26);
            TopViewItemState state = this.state;
            // A disabled state draws the icon at half alpha. The empty string is passed as its
            // description.
            q0.v_2.a(icon, "", s5_2.a(iconModifier, !state.isEnabled() ? 0.5F : enabledAlpha), g40.d(wk.d_2.a.i.a), scope, 48, 0);
            // Each I() closes one of the two nodes opened by u(): the first closes the box, the
            // second the outer node after the label.
            scope.I();
            FeatureComposables.FeatureIcon(this.label, state, scope, 0);
            scope.I();
        } else {
            scope.w();
        }
        return e0_2.a;
    }
}
