/*
 * Lazily computes a value for one key and stores it in a shared map, so later calls with the same
 * map and key reuse it. A key that is already present is reused even when its stored value is
 * null, because presence is tested with containsKey rather than a null check.
 */
package app.remoteconfig;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MemoizedProvider implements Function0 {
    public final HashMap<String, Object> cache;
    public final String key;
    public final SignalDefinition factory;

    public MemoizedProvider(HashMap<String, Object> hashMap, String str, SignalDefinition signalDefinition) {
        this.cache = hashMap;
        this.key = str;
        this.factory = signalDefinition;
    }

    @Override
    public final Object invoke() {
        Object value;
        HashMap<String, Object> hashMap = this.cache;
        String str = this.key;
        if (hashMap.containsKey(str)) {
            value = hashMap.get(str);
        } else {
            value = this.factory.getValue().invoke();
            hashMap.put(str, value);
        }
        return value;
    }
}
