/*
 * Answers whether an input feature is enabled, with some features gated on others through
 * recursive calls. ROMANIZED_VOICE_TYPING needs NATIVE_VOICE_TYPING, which needs ANY_VOICE_TYPING,
 * which is always true, so all three voice features are always enabled. The layout features read
 * remote config flags, and NATIVE_LAYOUT_ALT_1 also needs the Bangla flavor and NATIVE_LAYOUT.
 */
package app.inputfeatures;

import common.LanguageFlavor;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

import config.RemoteConfig;

public final class InputFeatureGate {

    public static final boolean isFeatureEnabled(InputFeature feature) {
        switch (feature) {
            case ANY_VOICE_TYPING:
                return true;
            case NATIVE_LAYOUT:
                return RemoteConfig.getBoolean("native_layout_supported");
            case NATIVE_VOICE_TYPING:
                if (!isFeatureEnabled(InputFeature.ANY_VOICE_TYPING)) {
                    return false;
                }
                return true;
            case NATIVE_LAYOUT_ALT_1:
                // Example: the Bangla flavor with native_layout_supported true still returns false
                // unless enable_native_layout_alt_1 is also true, and any other flavor returns
                // false without reading either flag.
                if (LanguageFlavor.CURRENT_FLAVOR != LanguageFlavor.BANGLA
                        || !isFeatureEnabled(InputFeature.NATIVE_LAYOUT)) {
                    return false;
                }
                return RemoteConfig.getBoolean("enable_native_layout_alt_1");
            case ROMANIZED_VOICE_TYPING:
                if (!isFeatureEnabled(InputFeature.NATIVE_VOICE_TYPING)) {
                    return false;
                }
                return true;
            default:
                // No constant reaches this branch; a null feature throws NullPointerException at
                // the switch instead.
                throw new NoWhenBranchMatchedException();
        }
    }

    public enum InputFeature {
        ANY_VOICE_TYPING,
        NATIVE_VOICE_TYPING,
        ROMANIZED_VOICE_TYPING,
        NATIVE_LAYOUT,
        NATIVE_LAYOUT_ALT_1;

        private static final EnumEntries<InputFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<InputFeature> getEntries() {
            return $ENTRIES;
        }
    }
}
