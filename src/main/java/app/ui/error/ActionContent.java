package app.ui.error;

import zt.e0_2;

/**
 * Calls LanguageSelectorKt.ActionButton again. Bit 0 is set only on changedFlags; extra is passed
 * through unchanged.
 */
public final class ActionContent implements nu.p_2 {
        public final nu.a_2 onClick;
        public final f1.h_2 modifier;
        public final int changedFlags;
        public final int extra;

        public ActionContent(nu.a_2 onClick, f1.h_2 modifier, int changedFlags, int extra) {
            this.onClick = onClick;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
            this.extra = extra;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).getClass();
            int i = e1.c_2.g(changedFlags | 1);
            LanguageSelectorKt.ActionButton(this.onClick, this.modifier, composer, i, this.extra);
            return e0_2.a;
        }
    }
