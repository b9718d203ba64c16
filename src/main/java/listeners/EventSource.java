package listeners;

/** A source of events without data; its Callback hears each one. */
public interface EventSource {
    interface Callback {
        void onEvent();
    }
}
