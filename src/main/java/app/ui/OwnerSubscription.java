/*
 * Ties an owner to a source: as a Callback it unregisters a listener from its registry, and
 * getState reads the value of a state holder. Which of the two works depends on the constructor
 * used.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import events.Callback;
import events.Failure;
import events.Listener;
import listeners.ListenerRegistry;
import nodes.Node;
import runtime.StateHolder;
import states.States;
import values.StateValue;

import j$.util.Objects;

public final class OwnerSubscription implements Callback {
  public final Object owner;
  public final Object source;

  public OwnerSubscription(FrameLayout owner, TextView source) {
    this.owner = owner;
    this.source = source;
  }

  public OwnerSubscription(Node node, StateValue value) {
    this.owner = node;
    this.source = States.holderOf(value);
  }

  public OwnerSubscription(ListenerRegistry registry, Listener listener) {
    this.owner = listener;
    // A null registry fails here at construction rather than later, when handle runs.
    Objects.requireNonNull(registry);
    this.source = registry;
  }

  // Unregisters the listener from its registry.
  @Override
  public void handle(Failure failure) {
    ((ListenerRegistry) this.source).listeners.remove((Listener) this.owner);
  }

  public StateValue getState() {
    return (StateValue) ((StateHolder) this.source).getValue();
  }
}
