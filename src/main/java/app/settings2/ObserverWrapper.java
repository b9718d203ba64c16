/*
 * Adapts a Kotlin Function1 into a LiveData Observer that forwards each emitted value to the
 * callback. Equality and hash code come from the callback, so two wrappers around equal callbacks
 * compare equal and hash alike.
 */
package app.settings2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
  public final Function1 callback;

  public ObserverWrapper(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object obj) {
    callback.invoke(obj);
  }

  @Override
  public final boolean equals(Object obj) {
    // Only an object that is both an Observer and a FunctionAdapter can be equal; anything else,
    // null included, gives false.
    if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
      Function function = ((FunctionAdapter) obj).getFunctionDelegate();
      // Compares this wrapper's callback with the other object's delegate.
      return callback.equals(function);
    }
    return false;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return callback;
  }

  @Override
  public final int hashCode() {
    return callback.hashCode();
  }
}
