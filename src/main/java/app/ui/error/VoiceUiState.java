/*
 * Immutable UI state built from a phase and a target config. The constructor computes the layout,
 * input mode, mic, error, recognizing and active flags and the popup config once, while equals,
 * hashCode and toString look only at phase and target. Phases implement an interface: stateless
 * singletons carry three static label resource ids, and the two error classes carry their own
 * message ids. Every phase forwards isMicEnabled, isError and getLabelRes to VoicePhaseDefaults.
 * Layouts are either a two-row layout with a romanized flag or a stateless single-row one, and
 * phase or target types the constructor does not list lead to Exhaustive.fail.
 */
package app.ui.error;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.voice.VoiceErrorPopupConfig;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.l8_2;

import app.voice.LanguageVariant;

import checks.Exhaustive;

import kotlin.jvm.internal.Intrinsics;

import phases.VoicePhaseDefaults;

import voicestate.VoiceInputConfig;

/**
 * Complete UI state for the voice input component.
 * Combines the current phase with target-specific layout configuration.
 */
public final class VoiceUiState {
    /**
     * Starts hidden, so isVoiceModeActive and isRecognizing are false and popupConfig is null. The
     * Variant target supplies a double-row layout with romanized support turned on.
     */
    public static final VoiceUiState DEFAULT = new VoiceUiState(VoicePhase.HiddenPhase.INSTANCE,
            new VoiceInputConfig.Variant(LanguageVariant.NATIVE,
                    new VoiceTargetLayout.DoubleRowWithLanguageToggle(true)));

    /**
     * The only two inputs. Every other field is derived from them in the constructor, and equals
     * does not compare the derived fields.
     */
    public final VoicePhase phase;
    /**
     * Either a Variant or a Tagged config; any other subtype makes the constructor fail.
     */
    public final VoiceInputConfig target;

    /** Layout configuration derived from the target. */
    public final VoiceTargetLayout targetLayout;
    /** Convenience accessor for current language mode. */
    public final LanguageVariant inputMode;
    /** Whether the mic button should be enabled. */
    public final boolean isMicEnabled;
    /** Whether currently in error state. */
    public final boolean isErrorState;
    /** Whether a recognizer is running: preparing, ready, listening or fetching results. */
    public final boolean isRecognizing;
    /** Whether the voice bar is shown, in any phase but hidden. */
    public final boolean isVoiceModeActive;
    /** Optional popup error configuration. */
    public final VoiceErrorPopupConfig popupConfig;

    /**
     * A null phase fails at the isMicEnabled call, and a null target falls into the
     * Exhaustive.fail branch, so both arguments must be non-null.
     */
    public VoiceUiState(VoicePhase phase, VoiceInputConfig target) {
        this.phase = phase;
        this.target = target;
        // isConfigurable decides both where the layout comes from and whether a popup config can
        // exist.
        boolean isConfigurable = target instanceof VoiceInputConfig.Variant;
        VoiceTargetLayout layout;
        if (isConfigurable) {
            // A Variant target keeps whatever layout it was built with.
            layout = ((VoiceInputConfig.Variant) target).layout;
        } else {
            // Any target other than Variant or Tagged ends here. The throw null is only
            // reached if Exhaustive.fail returns, and then throws a NullPointerException.
            if (!(target instanceof VoiceInputConfig.Tagged)) {
                Exhaustive.fail();
                throw null;
            }
            // A Tagged target always gets the single-row layout, whatever else it carries.
            layout = VoiceTargetLayout.SingleRowWithoutLanguageToggle.INSTANCE;
        }
        this.targetLayout = layout;
        this.inputMode = target.getInputMode();
        // Mic enablement and error status come from the phase, which in every class here hands the
        // question to VoicePhaseDefaults.
        this.isMicEnabled = phase.isMicEnabled();
        this.isErrorState = phase.isError();
        // Example: ListeningPhase gives true, while TapToSpeakPhase, FixTtsPhase and both error
        // phases give false.
        this.isRecognizing = phase instanceof VoicePhase.PreparingPhase
                || phase instanceof VoicePhase.ReadyForSpeechPhase
                || phase instanceof VoicePhase.ListeningPhase
                || phase instanceof VoicePhase.FetchingPhase;
        // Example: FixTtsPhase and any error phase count as active; only HiddenPhase does not.
        this.isVoiceModeActive = !(phase instanceof VoicePhase.HiddenPhase);

        // Derive popup config from phase
        VoiceErrorPopupConfig config = null;
        // A popup config is produced only for a Variant target whose phase is a
        // PopupErrorPhase; every other combination yields null.
        if (isConfigurable) {
            // This check must stay ahead of the ErrorPhase test below, which would also match a
            // PopupErrorPhase and leave the config null.
            if (phase instanceof VoicePhase.ErrorPhase.PopupErrorPhase) {
                // The messages object of the phase is exposed as it is, without a copy.
                config = ((VoicePhase.ErrorPhase.PopupErrorPhase) phase).messages;
            } else if (phase instanceof VoicePhase.TapToSpeakPhase
                    || phase instanceof VoicePhase.HiddenPhase
                    || phase instanceof VoicePhase.ListeningPhase
                    || phase instanceof VoicePhase.PreparingPhase
                    || phase instanceof VoicePhase.FetchingPhase
                    || phase instanceof VoicePhase.ReadyForSpeechPhase
                    || phase instanceof VoicePhase.FixTtsPhase
                    || phase instanceof VoicePhase.ErrorPhase) {
                // NormalErrorPhase lands here through its ErrorPhase interface.
                config = null;
            } else {
                // A VoicePhase class outside this list makes construction with a Variant target
                // throw, either from Exhaustive.fail or from the throw null after it.
                Exhaustive.fail();
                throw null;
            }
        } else if (target instanceof VoiceInputConfig.Tagged) {
            // Tagged targets never show a popup, even in a PopupErrorPhase.
            config = null;
        } else {
            Exhaustive.fail();
            throw null;
        }
        this.popupConfig = config;
    }

    /** Copies the state; bit 1 of the mask keeps the phase, bit 2 keeps the target. */
    public static VoiceUiState copyDefault(VoiceUiState state, VoicePhase phase, VoiceInputConfig target, int mask) {
        // Example: mask 2 with ListeningPhase.INSTANCE yields Listening with the old target, and
        // mask 3 yields a state equal to the original. In every case the constructor recomputes
        // the derived fields instead of copying them.
        if ((mask & 1) != 0) {
            phase = state.phase;
        }
        // Bit value 2 decides the target in the same way that bit value 1 decides the phase; other
        // mask bits are ignored.
        VoiceInputConfig newTarget = (mask & 2) != 0 ? state.target : target;
        return new VoiceUiState(phase, newTarget);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the phase is compared through
        // Intrinsics.areEqual and the target through its own equals.
        if (this != other) {
            if (other instanceof VoiceUiState) {
                VoiceUiState that = (VoiceUiState) other;
                if (Intrinsics.areEqual(this.phase, that.phase) && this.target.equals(that.target)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The phase hash times 31 plus the target hash, wrapping on int overflow. It is built from
        // the same two fields that equals compares.
        int hash = this.phase.hashCode() * 31;
        return this.target.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Only phase and target are printed; the derived fields are left out.
        return "VoiceUiState(phase=" + this.phase + ", target=" + this.target + ")";
    }

    /**
     * Phase of the voice input lifecycle.
     * Error phases are modeled with ErrorPhase sub-variants (normal or popup).
     */
    public interface VoicePhase {
        /**
         * Every implementation in this file forwards this method, isError and getLabelRes to
         * VoicePhaseDefaults, passing itself.
         */
        boolean isMicEnabled();

        boolean isError();

        /**
         * The three getters give the label resource ids for native, English and romanized text.
         * FixTtsPhase and HiddenPhase return 0 from all three.
         */
        int getNativeLabelRes();

        int getEnglishLabelRes();

        int getRomanizedLabelRes();

        /**
         * Takes a LanguageVariant, the same type as the state's inputMode.
         */
        int getLabelRes(LanguageVariant style);

        /**
         * Declares no members of its own. The constructor's popup logic relies on it to catch
         * NormalErrorPhase after PopupErrorPhase has been handled.
         */
        interface ErrorPhase extends VoicePhase {

            /** Error phase shown as a plain message. */
            public static final class NormalErrorPhase implements ErrorPhase {

                /**
                 * Message resource ids. The label getters return these, so an error phase's label
                 * is its message.
                 */
                public final int nativeMessage;
                public final int englishMessage;
                public final int romanizedMessage;

                public NormalErrorPhase(int nativeMessage, int englishMessage, int romanizedMessage) {
                    this.nativeMessage = nativeMessage;
                    this.englishMessage = englishMessage;
                    this.romanizedMessage = romanizedMessage;
                }

                @Override
                public final boolean isMicEnabled() {
                    return VoicePhaseDefaults.isMicEnabled(this);
                }

                @Override
                public final boolean isError() {
                    return VoicePhaseDefaults.isError(this);
                }

                @Override
                public final int getNativeLabelRes() {
                    // Returns the stored message id rather than a static constant, unlike the
                    // singleton phases.
                    return this.nativeMessage;
                }

                @Override
                public final int getEnglishLabelRes() {
                    return this.englishMessage;
                }

                @Override
                public final int getRomanizedLabelRes() {
                    return this.romanizedMessage;
                }

                @Override
                public final int getLabelRes(LanguageVariant style) {
                    return VoicePhaseDefaults.getLabelRes(this, style);
                }

                @Override
                public final int hashCode() {
                    // Combines the three ids as ((native * 31) + english) * 31 + romanized; for
                    // example, ids 1, 2 and 3 give 33 * 31 + 3 = 1026.
                    int nativeMessage = this.nativeMessage;
                    return this.romanizedMessage
                            + ((this.englishMessage + (nativeMessage * 31)) * 31);
                }

                @Override
                public final boolean equals(Object other) {
                    // Matches only another NormalErrorPhase with the same three ids. A
                    // PopupErrorPhase with equal ids is never equal, because it is not a
                    // NormalErrorPhase.
                    if (this != other) {
                        if (!(other instanceof ErrorPhase.NormalErrorPhase)) return false;
                        ErrorPhase.NormalErrorPhase that = (ErrorPhase.NormalErrorPhase) other;
                        if (this.nativeMessage != that.nativeMessage) return false;
                        if (this.englishMessage != that.englishMessage) return false;
                        return this.romanizedMessage == that.romanizedMessage;
                    }
                    return true;
                }

                @Override
                public final String toString() {
                    StringBuilder builder = a8_2.a(this.nativeMessage, this.englishMessage,
                            "NormalErrorPhase(nativeMessage=", ", englishMessage=", ", romanizedMessage=");
                    return l8_2.e(this.romanizedMessage, ")", builder);
                }
            }

            /** Error phase that also carries popup messages. */
            public static final class PopupErrorPhase implements ErrorPhase {
                /**
                 * The same three message ids as in NormalErrorPhase, returned by the label
                 * getters.
                 */
                public final int nativeMessage;
                public final int englishMessage;
                public final int romanizedMessage;
                /**
                 * Must be non-null, because hashCode and equals dereference it. VoiceUiState
                 * exposes it as popupConfig only for a Variant target.
                 */
                public final VoiceErrorPopupConfig messages;

                public PopupErrorPhase(
                        int nativeMessage,
                        int englishMessage,
                        int romanizedMessage,
                        VoiceErrorPopupConfig messages) {
                    this.nativeMessage = nativeMessage;
                    this.englishMessage = englishMessage;
                    this.romanizedMessage = romanizedMessage;
                    this.messages = messages;
                }

                @Override
                public final boolean isMicEnabled() {
                    return VoicePhaseDefaults.isMicEnabled(this);
                }

                @Override
                public final boolean isError() {
                    return VoicePhaseDefaults.isError(this);
                }

                @Override
                public final int getNativeLabelRes() {
                    return this.nativeMessage;
                }

                @Override
                public final int getEnglishLabelRes() {
                    return this.englishMessage;
                }

                @Override
                public final int getRomanizedLabelRes() {
                    return this.romanizedMessage;
                }

                @Override
                public final int getLabelRes(LanguageVariant style) {
                    return VoicePhaseDefaults.getLabelRes(this, style);
                }

                @Override
                public final int hashCode() {
                    int nativeMessage = this.nativeMessage;
                    // Extends the NormalErrorPhase formula by one step: ids 1, 2 and 3 give 1026,
                    // then 1026 * 31 = 31806, plus the hash of messages.
                    int hash =
                            this.romanizedMessage
                                    + ((this.englishMessage + (nativeMessage * 31)) * 31);
                    return this.messages.hashCode() + (hash * 31);
                }

                @Override
                public final boolean equals(Object other) {
                    if (this != other) {
                        if (!(other instanceof ErrorPhase.PopupErrorPhase)) return false;
                        ErrorPhase.PopupErrorPhase that = (ErrorPhase.PopupErrorPhase) other;
                        if (this.nativeMessage != that.nativeMessage) return false;
                        if (this.englishMessage != that.englishMessage) return false;
                        if (this.romanizedMessage != that.romanizedMessage) return false;
                        // The int ids are compared first, so messages.equals runs only when all
                        // three ids match.
                        return this.messages.equals(that.messages);
                    }
                    return true;
                }

                @Override
                public final String toString() {
                    return a8_2.a(this.nativeMessage, this.englishMessage,
                            "PopupErrorPhase(nativeMessage=", ", englishMessage=", ", romanizedMessage=")
                            .append(this.romanizedMessage)
                            .append(", messages=")
                            .append(this.messages)
                            .append(")")
                            .toString();
                }
            }
        }

        public static final class TapToSpeakPhase implements VoicePhase {

            /**
             * The resource ids are static constants read by the getters, so every TapToSpeakPhase
             * reports the same labels.
             */
            public static final int nativeLabelRes = R.string.tap_to_speak;
            public static final int englishLabelRes = R.string.tap_to_speak_eng;
            public static final int romanizedLabelRes = R.string.tap_to_speak_romanized;
            /**
             * Shared instance. Because equals checks only the type, a separately created
             * TapToSpeakPhase still equals it.
             */
            public static final VoicePhase.TapToSpeakPhase INSTANCE =
                    new VoicePhase.TapToSpeakPhase();

            @Override
            public final boolean isMicEnabled() {
                // TapToSpeakPhase is not recognizing and never yields a popup config; it counts
                // only as active.
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            @Override
            public final int getNativeLabelRes() {
                return TapToSpeakPhase.nativeLabelRes;
            }

            @Override
            public final int getEnglishLabelRes() {
                return TapToSpeakPhase.englishLabelRes;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return TapToSpeakPhase.romanizedLabelRes;
            }

            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int hashCode() {
                // A fixed hash for a class without fields, which matches equals treating all
                // instances as equal.
                return 1937059969;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoicePhase.TapToSpeakPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                // Gives just the phase name, unlike the error phases, whose text lists their ids.
                return "TapToSpeak";
            }
        }

        public static final class ListeningPhase implements VoicePhase {

            public static final int nativeLabelRes = R.string.listening;
            public static final int englishLabelRes = R.string.listening_eng;
            public static final int romanizedLabelRes = R.string.listening_romanized;
            /**
             * The constructor tests for this phase with instanceof, so any ListeningPhase counts
             * as recognizing, not only this instance.
             */
            public static final VoicePhase.ListeningPhase INSTANCE =
                    new VoicePhase.ListeningPhase();

            @Override
            public final boolean isMicEnabled() {
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            @Override
            public final int getNativeLabelRes() {
                return ListeningPhase.nativeLabelRes;
            }

            @Override
            public final int getEnglishLabelRes() {
                return ListeningPhase.englishLabelRes;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return ListeningPhase.romanizedLabelRes;
            }

            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int hashCode() {
                return 1970039694;
            }

            @Override
            public final boolean equals(Object other) {
                // True for any ListeningPhase, whether or not it is INSTANCE.
                if (this != other) {
                    if (!(other instanceof VoicePhase.ListeningPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "Listening";
            }
        }

        public static final class ReadyForSpeechPhase implements VoicePhase {

            /**
             * Static label ids. ReadyForSpeechPhase is one of the four phases that make
             * isRecognizing true.
             */
            public static final int nativeLabelRes = R.string.ready_for_speech;
            public static final int englishLabelRes = R.string.ready_for_speech_eng;
            public static final int romanizedLabelRes = R.string.ready_for_speech_romanized;
            public static final VoicePhase.ReadyForSpeechPhase INSTANCE =
                    new VoicePhase.ReadyForSpeechPhase();

            @Override
            public final boolean isMicEnabled() {
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            @Override
            public final int getNativeLabelRes() {
                return ReadyForSpeechPhase.nativeLabelRes;
            }

            @Override
            public final int getEnglishLabelRes() {
                return ReadyForSpeechPhase.englishLabelRes;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return ReadyForSpeechPhase.romanizedLabelRes;
            }

            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int hashCode() {
                // A fixed per-class hash, consistent with the type-only equals below.
                return 1634776501;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoicePhase.ReadyForSpeechPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "ReadyForSpeech";
            }
        }

        /** Engine is preparing. */
        public static final class PreparingPhase implements VoicePhase {

            /**
             * Static label ids. PreparingPhase counts as recognizing and as active, but it never
             * yields a popup config.
             */
            public static final int nativeLabelRes = R.string.voice_input_preparing;
            public static final int englishLabelRes = R.string.voice_input_preparing_eng;
            public static final int romanizedLabelRes = R.string.voice_input_preparing_romanized;
            public static final VoicePhase.PreparingPhase INSTANCE =
                    new VoicePhase.PreparingPhase();

            @Override
            public final boolean isMicEnabled() {
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            @Override
            public final int getNativeLabelRes() {
                return PreparingPhase.nativeLabelRes;
            }

            @Override
            public final int getEnglishLabelRes() {
                return PreparingPhase.englishLabelRes;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return PreparingPhase.romanizedLabelRes;
            }

            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int hashCode() {
                return -2117628201;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoicePhase.PreparingPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "Preparing";
            }
        }

        /** Engine is fetching. */
        public static final class FetchingPhase implements VoicePhase {

            /**
             * Static label ids. Like PreparingPhase, this phase counts as recognizing.
             */
            public static final int nativeLabelRes = R.string.voice_input_fetching;
            public static final int englishLabelRes = R.string.voice_input_fetching_eng;
            public static final int romanizedLabelRes = R.string.voice_input_fetching_romanized;
            public static final VoicePhase.FetchingPhase INSTANCE = new VoicePhase.FetchingPhase();

            @Override
            public final boolean isMicEnabled() {
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            @Override
            public final int getNativeLabelRes() {
                return FetchingPhase.nativeLabelRes;
            }

            @Override
            public final int getEnglishLabelRes() {
                return FetchingPhase.englishLabelRes;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return FetchingPhase.romanizedLabelRes;
            }

            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int hashCode() {
                return -214127179;
            }

            @Override
            public final boolean equals(Object other) {
                // Type-only equality: every FetchingPhase equals every other.
                if (this != other) {
                    if (!(other instanceof VoicePhase.FetchingPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "Fetching";
            }
        }

        /** State shown when text-to-speech must be fixed; has no labels. */
        public static final class FixTtsPhase implements VoicePhase {
            /**
             * Shared instance. FixTtsPhase counts as active but not as recognizing, and it never
             * yields a popup config.
             */
            public static final VoicePhase.FixTtsPhase INSTANCE =
                    new VoicePhase.FixTtsPhase();

            @Override
            public final boolean isMicEnabled() {
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            /**
             * Delegates like the other phases even though all three label ids here are 0.
             */
            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int getNativeLabelRes() {
                return 0;
            }

            @Override
            public final int getEnglishLabelRes() {
                return 0;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return 0;
            }

            @Override
            public final int hashCode() {
                return -1462343765;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoicePhase.FixTtsPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "FixTts";
            }
        }

        /** UI is hidden; has no labels. */
        public static final class HiddenPhase implements VoicePhase {
            /**
             * Stateless and label-free, like FixTtsPhase. DEFAULT starts in this phase.
             */
            public static final VoicePhase.HiddenPhase INSTANCE =
                    new VoicePhase.HiddenPhase();

            @Override
            public final boolean isMicEnabled() {
                return VoicePhaseDefaults.isMicEnabled(this);
            }

            @Override
            public final boolean isError() {
                return VoicePhaseDefaults.isError(this);
            }

            @Override
            public final int getLabelRes(LanguageVariant style) {
                return VoicePhaseDefaults.getLabelRes(this, style);
            }

            @Override
            public final int getNativeLabelRes() {
                return 0;
            }

            @Override
            public final int getEnglishLabelRes() {
                return 0;
            }

            @Override
            public final int getRomanizedLabelRes() {
                return 0;
            }

            @Override
            public final int hashCode() {
                return -1405666377;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoicePhase.HiddenPhase)) return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "Hidden";
            }
        }
    }

    /**
     * Per-target layout configuration.
     */
    public interface VoiceTargetLayout {

        /**
         * Two-row layout with a language toggle. It is used only through VoiceInputConfig.Variant.
         */
        public static final class DoubleRowWithLanguageToggle implements VoiceTargetLayout {

            /** Whether romanized voice support is active. */
            public final boolean hasRomanizedVoiceSupport;

            /**
             * The flag is the layout's only state and is what equals, hashCode and toString use.
             */
            public DoubleRowWithLanguageToggle(boolean hasRomanizedVoiceSupport) {
                this.hasRomanizedVoiceSupport = hasRomanizedVoiceSupport;
            }

            @Override
            public final int hashCode() {
                // Uses the same values as Boolean.hashCode for the flag, so two layouts with equal
                // flags hash alike.
                return this.hasRomanizedVoiceSupport ? 1231 : 1237;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoiceTargetLayout.DoubleRowWithLanguageToggle))
                        return false;
                    VoiceTargetLayout.DoubleRowWithLanguageToggle that = (VoiceTargetLayout.DoubleRowWithLanguageToggle) other;
                    // Two instances are equal exactly when their flags match; DEFAULT's layout
                    // equals any other layout built with true.
                    return this.hasRomanizedVoiceSupport == that.hasRomanizedVoiceSupport;
                }
                return true;
            }

            @Override
            public final String toString() {
                // Printed as DoubleRowWithLanguageToggle(hasRomanizedVoiceSupport=true) or with
                // false.
                return "DoubleRowWithLanguageToggle(hasRomanizedVoiceSupport="
                        + this.hasRomanizedVoiceSupport
                        + ")";
            }
        }

        /**
         * Stateless layout that the constructor assigns to every Tagged target.
         */
        public static final class SingleRowWithoutLanguageToggle implements VoiceTargetLayout {
            /**
             * Shared instance. Because equals checks only the type, any
             * SingleRowWithoutLanguageToggle matches it.
             */
            public static final VoiceTargetLayout.SingleRowWithoutLanguageToggle INSTANCE =
                    new VoiceTargetLayout.SingleRowWithoutLanguageToggle();

            @Override
            public final int hashCode() {
                // A fixed hash for the stateless layout, consistent with its type-only equals.
                return -2121833214;
            }

            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof VoiceTargetLayout.SingleRowWithoutLanguageToggle))
                        return false;
                    return true;
                }
                return true;
            }

            @Override
            public final String toString() {
                return "SingleRowWithoutLanguageToggle";
            }
        }
    }
}
