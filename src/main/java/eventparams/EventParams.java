package eventparams;

import java.util.LinkedHashMap;

/** The parameters of a request body or an event, in the order put; build gives the finished copy. */
public final class EventParams<V> extends LinkedHashMap<String, V> {
    public EventParams<V> build() {
        EventParams<V> built = new EventParams<>();
        built.putAll(this);
        return built;
    }
}
