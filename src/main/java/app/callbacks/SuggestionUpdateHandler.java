/*
 * b dispatches on the kind fixed at construction, and that kind also decides how target and arg
 * are cast; a mismatched pair throws ClassCastException. Kind 0 returns zt.e0_2.a, kind 1 the
 * callback's Boolean, and the rest Boolean.TRUE.
 */
package app.callbacks;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import java.util.List;

import p2.m1_2;

/**
 * Kind 0 fires impression pixels for a VellaBexView; kind 1 delegates to an optional
 * callback; any other kind swaps in substituted text on a text node.
 */
public final class SuggestionUpdateHandler implements nu.l_2 {
    public final int kind;
    public final Object target;

    public SuggestionUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppSuggestionModel appSuggestionModel = (AppSuggestionModel) arg;
                int tilesNoValue = VellaBexView.NO_VALUE;
                appSuggestionModel.getClass();
                VellaBexController vellaBexController = ((VellaBexView) target).controller;
                if (vellaBexController != null) {
                    List list = appSuggestionModel.impressionPixels;
                    // A null pixel list is replaced with au.a0_2.x before it reaches the
                    // controller.
                    if (list == null) {
                        list = au.a0_2.x;
                    }
                    vellaBexController.fireImpressionPixels(list);
                    return zt.e0_2.a;
                }
                // When the controller is unset, ou.j.e gets "controller"; should it return, throw
                // null raises a NullPointerException, so this branch never returns normally.
                ou.j.e("controller");
                throw null;

            case 1:
                c1.o_2 callback = (c1.o_2) target;
                // A null target yields true; otherwise the branch returns the result of the
                // target's a method on arg.
                return Boolean.valueOf(callback != null ? callback.a(arg) : true);

            default:
                o0.p_2 textNode = (o0.p_2) target;
                String text = ((p2.b) arg).y_3;
                o0.p_2.a_2 substitution = textNode.Y;
                if (substitution != null) {
                    // The layout is rebuilt only when ou.j.a(text, substitution.b) is false;
                    // otherwise the stored substitution is left as it is.
                    if (!ou.j.a(text, substitution.b)) {
                        substitution.b = text;
                        o0.g_2 layoutCache = substitution.d;
                        if (layoutCache != null) {
                            m1_2 style = textNode.O;
                            s2.o_2.a_2 fontResolver = textNode.P;
                            int overflow = textNode.Q;
                            boolean softWrap = textNode.R;
                            int maxLines = textNode.S;
                            int minLines = textNode.T;
                            // The cache gets the new text plus the node's current O through T
                            // fields, so style changes made since it was built are picked up too.
                            layoutCache.a = text;
                            layoutCache.b_4 = style;
                            layoutCache.c = fontResolver;
                            layoutCache.d = overflow;
                            layoutCache.e = softWrap;
                            layoutCache.f = maxLines;
                            layoutCache.g = minLines;
                            // Shifts s left by two and sets bit 1, e.g. s of 1 becomes 6.
                            layoutCache.s = layoutCache.s << 2 | 2L;
                            layoutCache.c();
                        }
                    }
                } else {
                    // First substitution: a new layout cache is built from the node's N, O through
                    // T fields and sized through d with textNode.z1().i before being attached as
                    // Y.
                    o0.p_2.a_2 newSubstitution = new o0.p_2.a_2(textNode.N, text);
                    o0.g_2 newLayoutCache = new o0.g_2(text, textNode.O, textNode.P, textNode.Q, textNode.R, textNode.S, textNode.T);
                    newLayoutCache.d(textNode.z1().i);
                    newSubstitution.d = newLayoutCache;
                    textNode.Y = newSubstitution;
                }
                // These three calls run even when the text was unchanged, and the branch still
                // returns TRUE.
                f2.k_2.f(textNode).R();
                f2.k_2.f(textNode).P();
                f2.s_2.a(textNode);
                return Boolean.TRUE;
        }
    }
}
