package voicesupport;

/** What the device has of one recognizer app: installed, enabled, its recognition service, default. */
public final class ComponentCheckResult {
    private final boolean installed;
    private final boolean enabled;
    private final boolean recognitionService;
    private final boolean configured;

    public ComponentCheckResult(boolean installed, boolean enabled, boolean recognitionService, boolean configured) {
        this.installed = installed;
        this.enabled = enabled;
        this.recognitionService = recognitionService;
        this.configured = configured;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasRecognitionService() {
        return recognitionService;
    }

    /** Whether the system's voice recognition setting names this component. */
    public boolean isConfigured() {
        return configured;
    }
}
