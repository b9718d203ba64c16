package settingslog;

/** The settings view model's logger of setting reads and writes; each write logs its own event. */
public final class SettingsEventLogger {}
