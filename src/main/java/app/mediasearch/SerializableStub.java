/*
 * An empty Serializable class with no fields or methods.
 */
package app.mediasearch;

import java.io.Serializable;

public final class SerializableStub implements Serializable {}
