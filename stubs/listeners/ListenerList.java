// media3's ListenerSet under the name the decompiled code gives it (app.callbacks.ControllerBinder):
// Notifier is its Event, whose dispatch(listener) is the event's invoke. Hands on to the real
// androidx.media3.common.util.ListenerSet.Event.
package listeners;

import androidx.media3.common.util.ListenerSet;

public final class ListenerList {
    private ListenerList() {
    }

    public interface Notifier<T> extends ListenerSet.Event<T> {
        void dispatch(T listener);

        @Override
        default void invoke(T listener) {
            dispatch(listener);
        }
    }
}
