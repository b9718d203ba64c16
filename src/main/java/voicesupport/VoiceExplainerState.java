package voicesupport;

/** Why voice typing can't start yet, as the voice typing explainer shows it. */
public interface VoiceExplainerState {

    /** The keyboard lacks the microphone permission. */
    final class MicPermissionRequired implements VoiceExplainerState {
        public static final MicPermissionRequired INSTANCE = new MicPermissionRequired();
    }

    /** The recognizer app is missing. */
    final class InstallGoogle implements VoiceExplainerState {
        public final String packageName;

        public InstallGoogle(String packageName) {
            this.packageName = packageName;
        }
    }

    /** The recognizer app is disabled. */
    final class EnableGoogle implements VoiceExplainerState {
        public final String packageName;

        public EnableGoogle(String packageName) {
            this.packageName = packageName;
        }
    }

    /** The recognizer app lacks the microphone permission. */
    final class GrantPermission implements VoiceExplainerState {
        public final String packageName;

        public GrantPermission(String packageName) {
            this.packageName = packageName;
        }
    }

    /** Nothing is missing. */
    final class Ready implements VoiceExplainerState {
        public static final Ready INSTANCE = new Ready();
    }
}
