// media3's ListenerSet under the name the decompiled code gives it: a_2 is its Event, whose b(listener)
// is the event's invoke. Hands on to the real androidx.media3.common.util.ListenerSet.Event.
package l5;

import androidx.media3.common.util.ListenerSet;

public final class s_2 {
    private s_2() {
    }

    public interface a_2<T> extends ListenerSet.Event<T> {
        void b(T listener);

        @Override
        default void invoke(T listener) {
            b(listener);
        }
    }
}
