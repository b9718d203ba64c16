/*
 * Enumerates the keyboard layout types, each with a fixed int code that fromValue maps back, and
 * derives facts per type: the row count, which for NATIVE_LAYOUT depends on the configured variant
 * and the language flavor, and whether suggestions appear. The default type comes from the
 * language flavor and the current one from InputModeManager.
 */
package app.keyboardlayout;

import com.ixtebex.settings.AppSettings;

import common.LanguageFlavor;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

import app.layout.LayoutVariant;

import suggestions.SuggestionEngine;

public enum KeyboardLayoutType {
    LATIN(0),
    HANDWRITING(1),
    NATIVE_LAYOUT(2);

    /**
     * Returned by getValue; fromValue(getValue()) gives back the same constant for all three.
     */
    private final int value;

    private static final EnumEntries<KeyboardLayoutType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * pickDefault is static, so this instance holds no state and only serves as a holder.
     */
    public static final DefaultPicker Companion = new DefaultPicker();

    private KeyboardLayoutType(int value) {
        this.value = value;
    }

    public static EnumEntries<KeyboardLayoutType> getEntries() {
        return $ENTRIES;
    }

    public static final class DefaultPicker {
        public static KeyboardLayoutType pickDefault() {
            // The Russian flavor defaults to NATIVE_LAYOUT and every other flavor to LATIN.
            return LanguageFlavor.CURRENT_FLAVOR == LanguageFlavor.RUSSIAN
                ? KeyboardLayoutType.NATIVE_LAYOUT
                : KeyboardLayoutType.LATIN;
        }
    }

    public static final KeyboardLayoutType fromValue(int value) {
        switch (value) {
            case 0:
                return LATIN;
            case 1:
                return HANDWRITING;
            case 2:
                return NATIVE_LAYOUT;
            // Unknown codes such as -1 or 3 fall back to LATIN instead of throwing.
            default:
                return LATIN;
        }
    }

    public static final KeyboardLayoutType getDefault() {
        return DefaultPicker.pickDefault();
    }

    /** The layout type the keyboard is on now (InputModeManager's, loaded from the settings). */
    public static final KeyboardLayoutType getCurrent() {
        return InputModeManager.INSTANCE.getCurrentMode();
    }

    public final int getRowCount() {
        LayoutVariant variant;
        switch (this) {
            case LATIN:
                return 4;
            case HANDWRITING:
                return 5;
            case NATIVE_LAYOUT:
                // Read from settings on each call, so the count follows a variant change; a null
                // variant throws NullPointerException at the switch below.
                variant = AppSettings.INSTANCE.getNativeLayoutVariant();
                switch (variant) {
                    case PRIMARY:
                        // Example: on BANGLA, PRIMARY gives 5 rows while ALT_1 gives 4; ARABIC and
                        // RUSSIAN give 4 for both variants.
                        switch (LanguageFlavor.CURRENT_FLAVOR) {
                            case ARABIC:
                            case RUSSIAN:
                                return 4;
                            default:
                                return 5;
                        }
                    case ALT_1:
                        switch (LanguageFlavor.CURRENT_FLAVOR) {
                            case ARABIC:
                            case BANGLA:
                            case RUSSIAN:
                                return 4;
                            default:
                                return 5;
                        }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getValue() {
        return value;
    }

    /**
     * NATIVE_LAYOUT shows suggestions only while the suggestion engine has native prediction, and
     * the flag is read on every call.
     */
    public final boolean hasSuggestions() {
        switch (this) {
            case LATIN:
            case HANDWRITING:
                return true;
            case NATIVE_LAYOUT:
                return SuggestionEngine.isPredictionEnabled();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
