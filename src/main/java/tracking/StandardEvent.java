package tracking;

import dynamicevent.DynamicEvent;

import java.util.Locale;

/** Events every build of the keyboard sends; each is sent under its name in lower case. */
public enum StandardEvent implements DynamicEvent {
    KEYBOARD_OPEN,
    SETTINGS_CLEAR_DATA_CLICKED,
    CONSENT_DATA_SHARING_REVOKED;

    @Override
    public void validate() {
    }

    @Override
    public String getEventName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getDirtyEventName() {
        return getEventName();
    }
}
