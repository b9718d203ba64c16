package events;

import java.util.Locale;

/** Events logged by name, the constant's name in lower case. */
public enum AnalyticsEvent {
    STICKER_PREVIEW_END_FROM_PICKER,
    BADGE_PAGE_OPEN;

    public String eventName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
