/*
 * One stored target serves three callback roles, and each callback casts it to the type that role
 * needs: Closer for onClose, PlayerUpdate for dispatch and VellaBexController for onInflated. Only
 * the callbacks that match the target's real type can run without a ClassCastException.
 */
package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import common.CloseListener;
import views.InflateListener;
import lifecycle.Closer;
import listeners.ListenerList;
import player.PlayerEvents;
import player.PlayerUpdate;

public final class ControllerBinder implements InflateListener, CloseListener, ListenerList.Notifier {
  public final Object target;

  public ControllerBinder(Object controller) {
    this.target = controller;
  }

  @Override
  public void onClose() {
    ((Closer) this.target).close();
  }

  @Override
  public void dispatch(Object listener) {
    // The same update object is handed to whichever listener the list passes in.
    PlayerUpdate update = (PlayerUpdate) this.target;
    ((PlayerEvents.Listener) listener).onUpdate(update);
  }

  /** Casts the inflated view to [VellaBexView] and sets its controller. */
  @Override
  public void onInflated(View view) {
    var controller = (VellaBexController) this.target;
    ((VellaBexView) view).setController(controller);
  }
}
