package app.voice;

import dynamicevent.AnalyticsEvent;

/**
 * Which text voice typing produces: English, the native script, romanized native words, or
 * another language picked by code (translation targets).
 */
public enum LanguageVariant {
    ENGLISH("english", AnalyticsEvent.VOICE_EN),
    NATIVE("native", AnalyticsEvent.VOICE_NATIVE),
    ROMANIZED("romanized", AnalyticsEvent.VOICE_ROMANIZED),
    OTHER("other", AnalyticsEvent.VOICE_STARTING_IN_TRANSLATION);

    private final String parameter;
    private final AnalyticsEvent eventName;

    LanguageVariant(String parameter, AnalyticsEvent eventName) {
        this.parameter = parameter;
        this.eventName = eventName;
    }

    /** Value of the "mode" analytics parameter. */
    public final String eventParameter() {
        return parameter;
    }

    public final AnalyticsEvent getEventName() {
        return eventName;
    }
}
