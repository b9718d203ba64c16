package app.ui.error;

import zt.e0_2;

/**
 * Calls StringResourceLabel again, the same as ErrorIconContent. Flags come from the constant 1;
 * the int constructor argument is dropped.
 */
public final class ErrorIconAltContent implements nu.p_2 {
        public final int resId;
        public final f1.h_2 modifier;

        public ErrorIconAltContent(int resId, f1.h_2 modifier, int i) {
            this.resId = resId;
            this.modifier = modifier;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).getClass();
            int i = e1.c_2.g(1);
            LanguageSelectorKt.StringResourceLabel(this.resId, this.modifier, composer, i);
            return e0_2.a;
        }
    }
