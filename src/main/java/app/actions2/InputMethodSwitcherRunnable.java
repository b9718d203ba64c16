package app.actions2;

import dialogs.DialogType;

import ime.KeyboardService;

/**
 * Posted with a delay to close the input method switcher dialog. It dismisses only that dialog
 * type.
 */
public final class InputMethodSwitcherRunnable implements Runnable {

  public final KeyboardService service;

  public InputMethodSwitcherRunnable(KeyboardService service) {
  	this.service = service;
  }

  @Override
  public final void run() {
  	service.dialogManager.dismiss(DialogType.InputMethodSwitcher);
  }
}
