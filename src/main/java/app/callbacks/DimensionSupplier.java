/*
 * Supplies a value chosen by kind. Kind 0 reads the promoted tile row height in pixels from the
 * controller's view. Kind 1 returns the target itself as AnnotatedText. Other kinds convert
 * EventParams into a Map with the shared JSON parser.
 */
package app.callbacks;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.VellaBexController;
import common.JsonParsers;
import events.EventParams;
import functions.Action;
import lang.ErrorLogger;
import text.AnnotatedText;

import java.util.Map;

public final class DimensionSupplier implements Action {
  public final int kind;
  public final Object target;

  public DimensionSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          View lazyView = ((VellaBexController) target).lazyView;
          // lazyView is filled in after the controller exists, so kind 0 called too early reports
          // the uninitialized property; the throw null keeps this branch from ever returning
          // normally.
          if (lazyView == null) {
            ErrorLogger.throwUninitialized("lazyView");
            throw null;
          }
          return lazyView.getResources()
              .getDimensionPixelSize(R.dimen.promoted_tile_horizontal_item_height);
        }
      case 1:
        return (AnnotatedText) target;
      default:
        {
          EventParams owner2 = (EventParams) target;
          return JsonParsers.parser.adapter(Map.class).fromJson(owner2);
        }
    }
  }
}
