package app.syrelor;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import h0.d1_2;
import h0.f1_2;
import h0.k1_2;

import id.ClipExtraction;

import m1.t0_2;

import nu.Function0;
import nu.Function2;

import ou.Intrinsics;

import s0.i2_2;

import zt.Unit;

public final class ClipItemContent implements Function2 {

    public final ClipExtraction item;
    public final Function0 onClick;
    public final Function0 onClose;
    public final Function0 onExpand;
    public final boolean isSelected;
    public final boolean weighted;

    public ClipItemContent(Function0 onClick, ClipExtraction clipExtraction, boolean isSelected, boolean weighted,
            Function0 onExpand, Function0 onClose) {
        this.onClick = onClick;
        this.item = clipExtraction;
        this.isSelected = isSelected;
        this.weighted = weighted;
        this.onExpand = onExpand;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Bit 0 of changed forces a run. A low two bits value of exactly 2 means no argument
        // changed, so the body is skipped through composer.w().
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            FillElement fillElement = androidx.compose.foundation.layout.f_2.b;
            f1.h_2 clickableModifier = d6.j.c(
                    androidx.compose.foundation.a_2.a(dq.j.c(fillElement, m0.f_2.a), g40.d(wk.d_2.a.d.a), t0_2.a),
                    null, null, this.onClick, composer, 0, 63);
            f1_2 rowPolicy = d1_2.a(h0.b.a, f1.c_2.a_2.k, composer, 48);
            long compoundKey = composer.x();
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves.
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
            c3.c_2.f(rowPolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(localMap, f2.g_2.a_2.e_4, composer);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            // The composite key is written only on insert, or when it differs from the remembered
            // value.
            if (composer.m() || !Intrinsics.areEqual(composer.g(), keyHash)) {
                k1_2.a(keyHash, composer, keyHash, setCompositeKey);
            }
            c3.c_2.f(materialized, f2.g_2.a_2.d_4, composer);
            ClipExtraction y = this.item;
            if (y.h()) {
                // Every K must be closed by a C. Each branch uses its own key so the slot table
                // keeps the two layouts apart.
                composer.K(985579001);
                SyreLorViews.clipThumbnail(y, composer, 0);
                composer.C();
            } else {
                composer.K(985624664);
                int iconRes = y.d().getIconRes();
                if (iconRes != 0) {
                    composer.K(985694414);
                    d0.d1_2.a(k2.c_2.a(iconRes, composer), null,
                            androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.e(fillElement, 28),
                                    8, 0.0f, 0.0f, 0.0f, 14),
                            null, d2.f_2.a_2.a, 0.0f, null, composer, 25008, 104);
                } else {
                    composer.K(983141688);
                }
                // The first C closes the icon group and the second closes the outer else group.
                composer.C();
                composer.C();
            }
            boolean isWeighted = this.weighted;
            f1.h_2.a_2 emptyModifier = f1.h_2.a_2.a;
            f1.h_2 weightModifier;
            if (isWeighted) {
                // The constant weight always passes this check. A weight of 1 lets the text take
                // the width left over.
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero");
                }
                weightModifier = new LayoutWeightElement(1.0f, false);
            } else {
                weightModifier = emptyModifier;
            }
            f1.h_2 textModifier = androidx.compose.foundation.layout.e_2.e(weightModifier, 5, 0.0f, 2);
            SyreLorViews.clipText(y, this.isSelected, textModifier, composer, 0);
            // Long clips, and short ones containing a matching character, get an expand button
            boolean showExpand = false;
            // Only clips with y.g() true and y.h() false can get an expand button.
            if (y.g() && !y.h()) {
                String text = wu.w_2.Q(y.a).toString();
                // For example, a 9-character text always gets the button. An 8-character one gets
                // it only if some character passes a3.u_2.u.
                if (text.length() > 8) {
                    showExpand = true;
                } else {
                    for (int i = 0; i < text.length(); i++) {
                        if (a3.u_2.u(text.charAt(i))) {
                            showExpand = true;
                            break;
                        }
                    }
                }
            }
            if (showExpand) {
                composer.K(986223863);
                SyreLorViews.iconButton(com.clusterdev.malayalamkeyboard.R.drawable.ic_expand_quick_paste, 32, 4,
                        this.onExpand, composer, 432);
            } else {
                // Empty branches share key 983141688 so the group structure stays balanced.
                composer.K(983141688);
            }
            composer.C();
            // The close button depends on y.g() alone, so thumbnail clips can also get it.
            if (y.g()) {
                composer.K(986419225);
                SyreLorViews.iconButton(com.clusterdev.malayalamkeyboard.R.drawable.ic_close_quick_paste, 24, 0,
                        this.onClose, composer, 432);
            } else {
                composer.K(983141688);
            }
            composer.C();
            // Trailing spacer of 4 after the buttons.
            dq.u_2.a(androidx.compose.foundation.layout.f_2.e(emptyModifier, 4), composer);
            composer.I();
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
