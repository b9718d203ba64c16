package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import views.InflateListener;

/**
 * Joins the inflated tiles view to its controller. The target is the controller; the callback
 * casts it, so a binder built with another target throws ClassCastException.
 */
public final class ControllerBinder implements InflateListener {
  public final Object target;

  public ControllerBinder(Object controller) {
    this.target = controller;
  }

  /** Casts the inflated view to [VellaBexView] and sets its controller. */
  @Override
  public void onInflated(View view) {
    var controller = (VellaBexController) this.target;
    ((VellaBexView) view).setController(controller);
  }
}
