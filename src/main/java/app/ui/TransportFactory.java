/*
 * Creates an EventDatabase on each get(), using a Context from the provider, the class's schema
 * version and a fixed database name.
 */
package app.ui;

import android.content.Context;

import contextinject.ContextSource;
import eventstore.EventDatabase;
import transportinject.InstanceFactory;

public final class TransportFactory implements InstanceFactory {
  public final Object contextProvider;

  public TransportFactory(Object contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The provider must be a ContextSource, or this cast throws ClassCastException.
    Context context = (Context) ((ContextSource) this.contextProvider).get();
    Integer schemaVersion = EventDatabase.SCHEMA_VERSION;
    return new EventDatabase(schemaVersion, context, "com.google.android.datatransport.events");
  }
}
