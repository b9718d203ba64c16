/*
 * Zero-argument action chosen by switchId. Id 0 shows the keyboard switch prompt for the service's
 * current editor over the keyboard view and returns whether a prompt was produced; any other id
 * returns a drag gesture node's current value.
 */
package actions;

import app.events.IxteBexService;
import app.ui2.PreferenceUpdater;

import app.belsaren.PredicateLambda;

import com.clusterdev.malayalamkeyboard.R;

import dialogs.DialogHandler;

import editor.InputEditorInfo;

import functions.Action;

import gesture.drag.DragGestureNode;
import gesture.drag.DragStartHandler;

import prompts.KeyboardSwitchPrompt;
import app.actions.MultiStepConsumer;

public final class DelegatingSupplier implements Action {
  public final int switchId;
  public final Object payload;

  public DelegatingSupplier(int switchId, Object payload) {
    this.switchId = switchId;
    this.payload = payload;
  }

  /**
   * switchId 0 expects a IxteBexService payload. Any other id expects a DragGestureNode and
   * returns its current value.
   */
  @Override
  public final Object invoke() {
    int switchId = this.switchId;
    Object payload = this.payload;
    switch (switchId) {
      case 0:
        {
          IxteBexService service = (IxteBexService) payload;
          DialogHandler dialogHandler = service.dialogHandler;
          InputEditorInfo editorInfo = service.editorInfo;
          // getClass on a null editorInfo throws a NullPointerException, so the call fails before
          // any prompt work starts when no editor is set.
          editorInfo.getClass();
          // The prompt gets four callbacks, each pairing an integer kind with the dialog handler
          // or the service; the result is true when show returns non-null and false when it
          // returns null.
          return KeyboardSwitchPrompt.show(
                  service,
                  editorInfo,
                  true,
                  service.mKeyboardSwitcher.getKeyboardView().getWindowToken(),
                  R.style.KeyboardDialogTheme,
                  17,
                  new PredicateLambda(1, dialogHandler),
                  new MultiStepConsumer(0, dialogHandler),
                  new PreferenceUpdater(1, service),
                  new DragStartHandler(2, service))
              != null;
        }
      default:
        {
          return ((DragGestureNode) payload).currentValue;
        }
    }
  }
}
