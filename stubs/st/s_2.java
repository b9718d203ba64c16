package st;

import kotlinx.serialization.SerializationException;

/** kotlinx.serialization's SerializationException under its R8 name. */
public class s_2 extends SerializationException {
    public s_2(String message) {
        super(message);
    }
}
