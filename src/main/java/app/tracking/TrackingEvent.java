package app.tracking;

/** What Tracker records: a user action, by name. */
public abstract class TrackingEvent {
    private TrackingEvent() {}

    public static final class Action extends TrackingEvent {
        public final String name;

        public Action(String name) {
            this.name = name;
        }
    }
}
