// Reaches Moshi's JsonWriter members that the library keeps package-private (its current scope, and
// the flag that writes the next value as an object's name), which app.listeners.ActionFunction's
// map-key write (R8 inlined it from Moshi) reads and sets. Hands on to the library's own members.
package com.squareup.moshi;

public final class JsonWriterScopes {
    private JsonWriterScopes() {}

    public static int peekScope(JsonWriter writer) {
        return writer.peekScope();
    }

    public static void promoteValueToName(JsonWriter writer) {
        writer.promoteValueToName = true;
    }
}
