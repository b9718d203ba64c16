package app.remoteconfig;

/**
 * A typed signal whose current value comes from the supplier returned by getValue.
 */
public interface SignalDefinition {
    String getKey();

    SignalType getType();

    nu.a_2<Object> getValue();
}
