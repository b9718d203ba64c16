/*
 * Acts only if the controller still treats query as its current request, so a run left over from
 * an older query does nothing. A non-empty title is then committed with selection support ignored
 * and followed by editor action 3, and the keyboard hides itself whether or not a title was sent.
 */
package app.callbacks;

import app.events.IxteBexService;
import com.ixtebex.vellabex.VellaBexController;
import script.InputCommitter;

public final class SubmitAndHideRunnable implements Runnable {
  public final VellaBexController controller;
  public final String query;
  public final String title;

  public SubmitAndHideRunnable(VellaBexController controller, String query, String title) {
    this.controller = controller;
    this.query = query;
    this.title = title;
  }

  @Override
  public final void run() {
    VellaBexController controller = this.controller;
    boolean isCurrent = controller.isCurrentRequest(this.query);
    IxteBexService keyboard = controller.keyboard;
    if (isCurrent) {
      String title = this.title;
      if (title != null && title.length() != 0) {
        keyboard.setIgnoreSelectionSupport(true);
        InputCommitter inputConnection = keyboard.inputHandler.inputConnection;
        inputConnection.commitText(title);
        inputConnection.performEditorAction(3);
      }
      keyboard.requestHideSelf(0);
    }
  }
}
