package app.features;

import a3.u_2;

import app.settings.ExplainerStateUpdater;
import app.topview.TopViewActions;
import app.topview.TopViewItemState;

import b0.g0_2;
import b0.g1_2;
import b0.h0_2;
import b0.o_2;
import b0.q0_2;
import b0.r2_2;
import b0.w0_2;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import app.ui2.i1_2;

import d2.y_2;

import f2.e0_2$a;
import f2.g_2$a_2$a;

import i9.v0_2;

import m1.a0_2;

import ou.j;

import p2.m1_2;

import ui.b0_2;
import ui.c0_2;
import ui.k0_2;

import s0.i2_2;
import s0.l_2;
import s0.p_2;
import s0.q1_2;
import s0.q2_2;

import zt.e0_2;

public final class FeatureComposables {
    /**
     * Draws label inside a box. The shared states let the text shrink until ToggleLoadingAction
     * sets pressed true.
     */
    public static final void FeatureIcon(String label, TopViewItemState state, l_2 scope, int i) {
        p_2 composer = scope.s(1186727369);
        // Each argument adds a flag: label 4 when changed, else 2; the state's ordinal 32 when
        // changed, else 16.
        int dirty = i | (composer.J(label) ? 4 : 2) | (composer.i(state.ordinal()) ? 32 : 16);
        // The 0x13 mask covers bit 0 plus both argument flags. 18 means both arguments are
        // reported unchanged, the only case in which B may skip.
        if (composer.B(dirty & 1, (dirty & 0x13) != 18)) {
            Object composablesStateOf = composer.g();
            Object obj = l_2.a_2.a;
            // g() returns l_2.a_2.a only on the first pass. The value made then is stored with D
            // and reused on every later pass.
            if (composablesStateOf == obj) {
                composablesStateOf = e3.g_2.d(Boolean.FALSE);
                composer.D(composablesStateOf);
            }
            q1_2 pressed = (q1_2) composablesStateOf;
            Object composablesStateOf2 = composer.g();
            if (composablesStateOf2 == obj) {
                // The text style starts from u_2.s(12); every shrink works on this remembered
                // copy, not on a fresh one.
                composablesStateOf2 = e3.g_2.d(new m1_2(0L, u_2.s(12), null, null, 16777213));
                composer.D(composablesStateOf2);
            }
            q1_2 color = (q1_2) composablesStateOf2;
            // Disabled states use half alpha in the text color.
            float value = state.isEnabled() ? 1f : 0.5f;
            f1.h_2 boxModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(f1.h_2.a_2.a, 0.95f), 18);
            y_2 boxPolicy = h0.h_2.d(f1.c_2.a_2.e, false);
            long compositeKey = composer.T;
            // Same int fold of the 64-bit key as in FeatureLabelContent: key ^ (key >>> 32).
            int composableScope = (int) (compositeKey ^ compositeKey >>> 32);
            i2_2 locals = composer.O();
            f1.h_2 materializedModifier = f1.g_2.b(boxModifier, composer);
            f2.g_2.m.getClass();
            e0_2$a nodeFactory = f2.g_2.a_2.b_4;
            composer.u();
            if (composer.S) {
                composer.L(nodeFactory);
            } else {
                composer.A();
            }
            c3.c_2.f(boxPolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(locals, f2.g_2.a_2.e_4, composer);
            g_2$a_2$a setHash = f2.g_2.a_2.g;
            if (composer.S || !j.a(composer.g(), composableScope)) {
                a0.d_2.e(composableScope, composer, composableScope, setHash);
            }
            c3.c_2.f(materializedModifier, f2.g_2.a_2.d_4, composer);
            m1_2 textStyle = (m1_2) color.getValue();
            long colorOf = a0_2.b(g40.d(wk.d_2.a.i.a), value);
            Object composablesStateOf3 = composer.g();
            if (composablesStateOf3 == obj) {
                // The draw modifier gets the same pressed state that ToggleLoadingAction sets
                // true.
                composablesStateOf3 = new ExplainerStateUpdater(2, pressed);
                composer.D(composablesStateOf3);
            }
            f1.h_2 textModifier = androidx.compose.ui.draw.a_2.c((nu.l_2) composablesStateOf3);
            z2.h_2 textAlign = new z2.h_2(3);
            Object composablesStateOf4 = composer.g();
            if (composablesStateOf4 == obj) {
                // Built once so that later passes keep shrinking the same color and pressed
                // states.
                composablesStateOf4 = new ToggleLoadingAction(color, pressed);
                composer.D(composablesStateOf4);
            }
            k0_2.b(label, textModifier, colorOf, 0L, null, null, 0L, textAlign, 0L, 0, false, 1, 1, (nu.l_2) composablesStateOf4, textStyle,
                    composer, dirty & 0xe, 224256, 7672);
            composer.T(true);
        } else {
            composer.w();
        }
        // V() returns null when there is nothing to restart. Otherwise the call is replayed
        // through FeatureIconContent with the same arguments.
        q2_2 scopeUpdate = composer.V();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FeatureIconContent(label, state, i);
        }
    }

    public static final void FeatureButton(String label, int featureType, nu.a_2<e0_2> action, TopViewItemState state, l_2 scope, int i) {
        p_2 composer = scope.s(717732523);
        // Flags per argument: label 4/2, featureType 32/16, action 256/128, state 2048/1024,
        // changed/unchanged.
        int dirty = i | (composer.J(label) ? 4 : 2) | (composer.i(featureType) ? 32 : 16) | (composer.l(action) ? 256 : 128)
                | (composer.i(state.ordinal()) ? 2048 : 1024);
        // 0x493 covers bit 0 and the four argument flags. 1170 means all four are unchanged.
        if (composer.B(dirty & 1, (dirty & 0x493) != 1170)) {
            // Null when the state is not clickable; this value fills FeatureItem's contentPadding
            // slot.
            c0_2 clickable = state.isClickable() ? b0_2.a(0.0F, 6, 0L, true) : null;
            // 1 only when the action flags read exactly 256, that is, when action changed.
            int actionChanged = (dirty & 0x380) != 256 ? 0 : 1;
            Object nullableClickableColors = composer.g();
            Object empty = l_2.a_2.a;
            // The wrapper around action is rebuilt only on the first pass or when action changed.
            if (actionChanged != 0 || nullableClickableColors == empty) {
                nullableClickableColors = new v0_2(1, action);
                composer.D(nullableClickableColors);
            }
            // Shifting right by 9 moves state's flags down to the first slot: 2048 becomes 4 and
            // 1024 becomes 2.
            nu.a_2<e0_2> clickAction = TopViewActions.createClickAction(state, (nu.a_2) nullableClickableColors, composer, dirty >> 9 & 0xe);
            TopViewItemState iconState = TopViewItemState.ICON_HIGHLIGHT;
            f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.a;
            f1.h_2 combinedModifier;
            // Only ICON_HIGHLIGHT gets the breathing alpha, which runs between 0 and 1 and
            // reverses each cycle.
            if (state == iconState) {
                // Each branch opens its own group key and closes it with T(false); both branches
                // must stay balanced.
                composer.K(1622744716);
                q0_2 transition = w0_2.b("breathing", composer);
                g0_2 easing = h0_2.b;
                q0_2.a_2 breathingAlpha = w0_2.a(transition, 0.0F, 1.0F, o_2.a(new r2_2<>(800, 200, easing), g1_2.Reverse, 0L, 4),
                        "breathingAlpha", composer, 29112);
                // The alpha lambda is rebuilt when breathingAlpha changes, or on the first pass.
                boolean alphaChanged = composer.J(breathingAlpha);
                Object nullableTransitionlet = composer.g();
                if (alphaChanged || nullableTransitionlet == empty) {
                    nullableTransitionlet = new h0.v0_2(2, breathingAlpha);
                    composer.D(nullableTransitionlet);
                }
                combinedModifier = androidx.compose.ui.draw.a_2.a(modifierCompanion, (nu.l_2) nullableTransitionlet);
                composer.T(false);
            } else {
                composer.K(1623376744);
                composer.T(false);
                combinedModifier = modifierCompanion;
            }
            // 0x1c7e keeps the label and featureType flags and the state flags in the same slots;
            // the action flags are dropped because FeatureItem's third slot is contentPadding.
            FeatureItem(label, featureType, clickable, state, clickAction, combinedModifier, composer, dirty & 0x1c7e);
        } else {
            composer.w();
        }
        q2_2 scopeUpdate = composer.V();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FeatureButtonContent(label, featureType, action, state, i);
        }
    }

    public static final void FeatureItem(String label, int index, i1_2 contentPadding, TopViewItemState state, nu.a_2 onClick, f1.h_2 modifier, l_2 scope, int i) {
        p_2 composer = scope.s(1434257760);
        // Flags: label 4/2, index 32/16, contentPadding 256/128, state 2048/1024, onClick
        // 16384/8192, modifier 131072/65536.
        int dirty = i | (composer.J(label) ? 4 : 2) | (composer.i(index) ? 32 : 16) | (composer.J(contentPadding) ? 256 : 128)
                | (composer.i(state.ordinal()) ? 2048 : 1024) | (composer.l(onClick) ? 16384 : 8192) | (composer.J(modifier) ? 131072 : 65536);
        // 0x12493 covers bit 0 and all six argument flags; 74898 means every argument is
        // unchanged.
        if (composer.B(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The content runs in FeatureLabelContent under the fixed key -447578908.
            wk.c_2.b(a1.e_2.b(-447578908, new FeatureLabelContent(contentPadding, onClick, modifier, label, state, index), composer), composer, 6);
        } else {
            composer.w();
        }
        q2_2 scopeUpdate = composer.V();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FeatureItemsContent(label, index, contentPadding, state, onClick, modifier, i);
        }
    }
}
