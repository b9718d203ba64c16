/*
 * A named, typed signal whose value is read by invoking the function that getValue returns.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function0;

public interface SignalDefinition {
    String getKey();

    SignalType getType();

    Function0<Object> getValue();
}
