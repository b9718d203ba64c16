/*
 * Exposes ViewParent.getParent as a one-argument callable through the shared PARENT_GETTER
 * instance; invoke casts its argument to ViewParent, so any other type throws ClassCastException.
 */
package app.ui.compat;

import android.view.ViewParent;

import callbacks.BooleanCallback;
import reflection.ParentAccessorBase;

public final class ParentGetter extends ParentAccessorBase implements BooleanCallback {
  public static final ParentGetter PARENT_GETTER = new ParentGetter(1, ViewParent.class, "getParent",
      "getParent()Landroid/view/ViewParent;", 0);

  public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object o) {
    return ((ViewParent) o).getParent();
  }
}
