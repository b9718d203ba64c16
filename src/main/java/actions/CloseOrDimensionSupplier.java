/*
 * Zero-argument action whose behaviour is picked by an integer kind fixed at construction, with
 * the payload cast to the type that kind expects. Kind 0 closes the dialog event held in an
 * ObjectHolder and returns Unit. Any other kind reads a pixel dimension through the controller's
 * view and returns it boxed as an Integer.
 */
package actions;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.VellaBexController;

import core.Unit;

import dialogs.DialogEvent;

import functions.Action;

import runtime.KotlinChecks;
import runtime.ObjectHolder;

public final class CloseOrDimensionSupplier implements Action {
  public final int kind;
  public final Object payload;

  public CloseOrDimensionSupplier(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        DialogEvent dialogEvent = (DialogEvent) ((ObjectHolder) payload).value;
        // The holder can still be empty when no dialog was stored, so null is skipped and Unit is
        // returned either way.
        if (dialogEvent != null) {
          dialogEvent.close();
        }
        return Unit.INSTANCE;
      default:
        View view =
            ((VellaBexController) payload)
                .lazyView;
        if (view != null) {
          return Integer.valueOf(
              view.getResources()
                  .getDimensionPixelSize(R.dimen.empty_space_above_promoted_tile_vertical_list));
        }
        // An unset view raises the uninitialized-property error instead of returning a dimension.
        KotlinChecks.throwUninitialized("lazyView");
        throw null;
    }
  }
}
