package app.ui.error;

import app.voice.LanguageVariant;

import zt.e0_2;

/**
 * Calls LanguageList again with the captured arguments, with bit 0 of changedFlags set. The
 * Integer argument is only unboxed, so a null one throws NullPointerException.
 */
public final class LanguageDialogContent implements nu.p_2 {
        public final LanguageVariant language;
        public final boolean isSelected;
        public final nu.l_2 onSelect;
        public final int changedFlags;

        public LanguageDialogContent(LanguageVariant language, boolean isSelected, nu.l_2 onSelect, int changedFlags) {
            this.language = language;
            this.isSelected = isSelected;
            this.onSelect = onSelect;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).intValue();
            int i = e1.c_2.g(changedFlags | 1);
            LanguageSelectorKt.LanguageList(this.language, this.isSelected, this.onSelect, composer, i);
            return e0_2.a;
        }
    }
