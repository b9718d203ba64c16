package app.ui.error;

import zt.e0_2;

/**
 * Calls VoiceInputButton again with the captured arguments, with bit 0 of changedFlags set. The
 * Integer argument is only checked for null.
 */
public final class ToggleContent implements nu.p_2 {
        public final boolean enabled;
        public final nu.a_2 onClick;
        public final nu.a_2 onDismiss;
        public final f1.h_2 modifier;
        public final int changedFlags;

        public ToggleContent(boolean enabled, nu.a_2 onClick, nu.a_2 onDismiss, f1.h_2 modifier, int changedFlags) {
            this.enabled = enabled;
            this.onClick = onClick;
            this.onDismiss = onDismiss;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).getClass();
            int i = e1.c_2.g(changedFlags | 1);
            LanguageSelectorKt.VoiceInputButton(this.enabled, this.onClick, this.onDismiss, this.modifier, composer, i);
            return e0_2.a;
        }
    }
