package app.settings2;

/**
 * Adapts a callback into an observer. Equality and hash follow the callback, so wrappers around
 * equal callbacks count as the same observer.
 */
public final class ObserverWrapper implements androidx.lifecycle.m0_2, ou.g_2 {
  public final nu.l_2 callback;

  public ObserverWrapper(nu.l_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void b(Object obj) {
    callback.b(obj);
  }

  @Override
  public final boolean equals(Object obj) {
    if ((obj instanceof androidx.lifecycle.m0_2) && (obj instanceof ou.g_2)) {
      zt.e_2 function = ((ou.g_2) obj).a();
      // Compares this wrapper's callback with the other object's a().
      return callback.equals(function);
    }
    return false;
  }

  @Override
  public final zt.e_2<?> a() {
    return callback;
  }

  @Override
  public final int hashCode() {
    return callback.hashCode();
  }
}
