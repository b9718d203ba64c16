package app.actions2;

import app.analytics.AnalyticsEvents;

import com.ixtebex.media.senders.MediaSender;

import dynamicevent.AnalyticsEvent;

import app.gifsearch.GifSearchPanel;

import holder.EntryHolder;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import model.Entry;

import app.keyboard.events.RawAnalytics;
import app.keyboard.events.KeyboardSession;

import actions.SwitchBugHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback selected by {@code type}: switches to another keyboard picked in the input switcher,
 * stores an entry in its holder, or refreshes the GIF panel after a media send result.
 */
public final class InputSwitcherAction implements Function1 {

  public final int type;
  public final Object target;

  public InputSwitcherAction(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * Casts target and param for the chosen type, so a wrong type throws ClassCastException.
   * getClass() on a null param throws NullPointerException. Every branch returns Unit.INSTANCE.
   */
  @Override
  public final Object invoke(Object param) {
    switch (type) {
      case 0: {
        DeshSoftKeyboard service = (DeshSoftKeyboard) target;
        OtherInputMethodItem item = (OtherInputMethodItem) param;

        item.getClass();
        AnalyticsEvent event = AnalyticsEvent.CUSTOM_INPUT_PICKER_OTHER_KEYBOARD;
        AnalyticsEvents.logEvent(event);
        RawAnalytics.onSessionData(new KeyboardSession.UiEvent(event));

        service.getClass();
        // Set before switchInputMethod, so the flag is already true while the switch runs.
        SwitchBugHelper.switchBugFlagSet = true;
        service.switchInputMethod(item.inputMethodId);
        service.dialogManager.dismissAll();
        return Unit.INSTANCE;
      }
      case 1: {
        EntryHolder holder = (EntryHolder) target;
        Entry entry = (Entry) param;

        entry.getClass();
        holder.entry = entry;
        return Unit.INSTANCE;
      }
      default: {
        GifSearchPanel panel = (GifSearchPanel) target;

        ((MediaSender.SendResult) param).getClass();
        panel.mediaList.refresh();
        return Unit.INSTANCE;
      }
    }
  }
}
