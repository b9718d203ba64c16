/*
 * SignalDefinition that RuleEvaluator builds on each resolve call. It keeps the key and type of a
 * source signal and hands out a MemoizedProvider as its value function.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function0;

public final class RemoteSignal implements SignalDefinition {
    public final String key;
    public final SignalType type;
    public final MemoizedProvider valueProvider;

    public RemoteSignal(String key, SignalType type, MemoizedProvider valueProvider) {
        // Key and type must be non-null; getClass throws NullPointerException otherwise.
        key.getClass();
        type.getClass();
        this.key = key;
        this.type = type;
        this.valueProvider = valueProvider;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final SignalType getType() {
        return this.type;
    }

    @Override
    public final Function0<Object> getValue() {
        return this.valueProvider;
    }
}
