package dynamicevent;

/** An analytics event name: the enum constants of AnalyticsEvent and StandardEvent, or a DynamicEventName. */
public interface DynamicEvent {
    /** Checks the name before it is sent. */
    void validate();

    /** The name sent to analytics. */
    String getEventName();

    /** The name as the event was given, before any cleaning. */
    String getDirtyEventName();
}
