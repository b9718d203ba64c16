package app.actions2;

import app.analytics.AnalyticsEvents;

import android.os.Handler;

import com.ixtebex.media.senders.MediaSender;

import app.inputswitch.InputSwitchSource;

import app.gifsearch.GifSearchPanel;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import app.keyboardlayout.InputModeManager;

import app.keyboard.events.RawAnalytics;
import app.keyboard.events.KeyboardSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback invoked when an input layout mode is picked from the input method picker dialog.
 *
 * Also refreshes the GIF panel after a media send state event.
 */
public final class InputPickerAction implements Function1 {
  public final int type;
  public final Object target;

  public InputPickerAction(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * Type 0 expects an InputLayoutMode. Any other type expects a MediaSender.SendState and only
   * refreshes the GIF list. The delayed dismiss uses new Handler(), which binds to the calling
   * thread's Looper, so type 0 must run on a thread that has one.
   */
  @Override
  public final Object invoke(Object p1) {
    switch (type) {
      case 0: {
        DeshSoftKeyboard service = (DeshSoftKeyboard) target;
        InputLayoutMode mode = (InputLayoutMode) p1;

        mode.getClass();
        // The input view is deactivated before the layout switch is requested.
        service.inputViewController.setActive(false);
        InputModeManager.INSTANCE.switchInputLayout(
          mode,
          service,
          InputSwitchSource.KEYBOARD_CHOOSER_DIALOG
        );
        // Analytics are logged after the switch, using the picked mode's event and raw UI string.
        AnalyticsEvents.logEvent(mode.getCustomInputMethodPickerEventName());
        RawAnalytics.onSessionData(new KeyboardSession.UiEvent(mode.getRawAnalyticsUIEvent()));

        // Dismiss the switcher dialog after a short delay.
        new Handler().postDelayed(new InputMethodSwitcherRunnable(service), 300L);
        return Unit.INSTANCE;
      }
      default: {
        GifSearchPanel panel = (GifSearchPanel) target;

        ((MediaSender.SendState) p1).getClass();

        panel.mediaList.refresh();
        return Unit.INSTANCE;
      }
    }
  }
}
