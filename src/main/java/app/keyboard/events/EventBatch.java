package app.keyboard.events;

/**
 * What RawAnalytics.sendEventBatch sends as one entry: a single AnalyticsEvent or a whole
 * KeyboardSession.
 */
public abstract class EventBatch {
    /** Whether there is anything to send. */
    public abstract boolean A0();

    /** How many times the entry happened. */
    public abstract int p0();

    /** The event name. */
    public abstract String r0();

    /** The params as sent: a JSON array string. */
    public abstract String u0();

    /** When it happened, in epoch milliseconds. */
    public abstract long x0();
}
