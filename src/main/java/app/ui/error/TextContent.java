package app.ui.error;

import zt.e0_2;

/**
 * Calls LanguageOption again with the captured arguments, with bit 0 of changedFlags set. The
 * Integer argument is only checked for null by getClass().
 */
public final class TextContent implements nu.p_2 {
        public final String text;
        public final boolean isChecked;
        public final nu.a_2 onClick;
        public final f1.h_2 modifier;
        public final int changedFlags;

        public TextContent(String text, boolean isChecked, nu.a_2 onClick, f1.h_2 modifier, int changedFlags) {
            this.text = text;
            this.isChecked = isChecked;
            this.onClick = onClick;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).getClass();
            int bitMask = e1.c_2.g(changedFlags | 1);
            LanguageSelectorKt.LanguageOption(this.text, this.isChecked, this.onClick, this.modifier, composer, bitMask);
            return e0_2.a;
        }
    }
