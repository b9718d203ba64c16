// A library's state record under the name the decompiled code gives it (R8-merged into
// app.callbacks.PillClickAction's other kind, which makes one of a source, a map and a mode); which
// served type it is can't be told by name, so it holds what it is made of.
package app.core;

import java.util.Map;

import state.ValueMode;
import state.ValueSource;

public final class StateRecord {
    public final ValueSource source;
    public final Map<?, ?> values;
    public final ValueMode mode;

    public StateRecord(ValueSource source, Map<?, ?> values, ValueMode mode) {
        this.source = source;
        this.values = values;
        this.mode = mode;
    }
}
