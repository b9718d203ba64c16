/*
 * Runnable that dismisses the input method switcher dialog through the keyboard service's dialog
 * manager; InputPickerAction posts it 300 ms after a mode pick.
 */
package app.actions2;

import dialogs.DialogType;

import com.ixtebex.keyboard.DeshSoftKeyboard;

public final class InputMethodSwitcherRunnable implements Runnable {

  public final DeshSoftKeyboard service;

  public InputMethodSwitcherRunnable(DeshSoftKeyboard service) {
  	this.service = service;
  }

  @Override
  public final void run() {
  	service.dialogManager.dismiss(DialogType.InputMethodSwitcher);
  }
}
