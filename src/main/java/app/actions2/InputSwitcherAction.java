package app.actions2;

import app.analytics.AnalyticsEvents;

import com.ixtebex.media.senders.MediaSender;

import dynamicevent.AnalyticsEvent;

import gif.GifSearchPanel;

import holder.EntryHolder;

import ime.KeyboardService;

import model.Entry;

import app.keyboard.events.RawAnalytics;
import app.keyboard.events.KeyboardSession;

import actions.SwitchBugHelper;

import zt.e0_2;

/**
 * Callback selected by {@code type}: switches to another keyboard picked in the input switcher,
 * stores an entry in its holder, or refreshes the GIF panel after a media send result.
 */
public final class InputSwitcherAction implements nu.l_2 {

  public final int type;
  public final Object target;

  public InputSwitcherAction(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * Casts target and param for the chosen type, so a wrong type throws ClassCastException.
   * getClass() on a null param throws NullPointerException. Every branch returns e0_2.a.
   */
  @Override
  public final Object b(Object param) {
    switch (type) {
      case 0: {
        KeyboardService service = (KeyboardService) target;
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
        return e0_2.a;
      }
      case 1: {
        EntryHolder holder = (EntryHolder) target;
        Entry entry = (Entry) param;

        entry.getClass();
        holder.entry = entry;
        return e0_2.a;
      }
      default: {
        GifSearchPanel panel = (GifSearchPanel) target;

        ((MediaSender.SendResult) param).getClass();
        panel.mediaList.refresh();
        return e0_2.a;
      }
    }
  }
}
