package events;

import java.util.Locale;

import dynamicevent.DynamicEvent;

/** The keyboard switch bug's analytics events; each is sent under its name in lower case. */
public enum Event implements DynamicEvent {
    KB_SWITCH_BUG_DETECTED,
    DISABLE_GBOARD_DIALOG_SHOWN_KB,
    MIUI_FEEDBACK_KB_OPEN,
    KB_SWITCH_DIALOG_MIUI_FEEDBACK_KB_OPEN;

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
