/*
 * Routes a view click to a target chosen by kind: 0 invokes a PillClickAction, 1 shows the
 * expanded dialog through a ClipHandlerHolder's callbacks, 2 calls into a media UI object, and any
 * other kind forwards to a PanelHost's delegate. The target must match its kind's cast, or onClick
 * throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import app.syrelor.ClipHandlerHolder;
import dialogs.DialogType;
import panels.PanelHost;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        {
          PillClickAction owner2 = (PillClickAction) this.target;
          owner2.invoke();
          break;
        }
      case 1:
        {
          ClipHandlerHolder owner1 = (ClipHandlerHolder) this.target;
          owner1.callbacks.getDialogs().show(DialogType.SyreLorExpandedDialog);
          break;
        }
      case 2:
        {
          var var3 = (androidx.media3.ui.c_2) this.target;
          var3.o(!var3.P0);
          break;
        }
      default:
        {
          var host = (PanelHost) this.target;
          host.delegate.handleClick();
        }
    }
  }
}
