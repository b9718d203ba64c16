package debug;

import kotlin.reflect.KClass;

/** One value of the debug screen: its type decides which random value the random button writes. */
public final class DebugValueItem {
    public final KClass valueType;

    public DebugValueItem(KClass valueType) {
        this.valueType = valueType;
    }
}
