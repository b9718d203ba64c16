/*
 * Handles clicks for two kinds of holder, chosen by type. Type 0 runs a retry tile's retry
 * callback. Any other value opens the screen for adding a native word from the keyboard. On that
 * second path it reaches the controller through the candidate holder and logs the click. It then
 * builds an intent that carries the word currently being typed, launches it from the keyboard
 * service and logs that the screen opened.
 */
package vellabex.viewholders;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.typing.CandidateView;

import dynamicevent.AnalyticsEvent;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import app.keyboard.events.KeyboardSession;
import app.keyboard.events.RawAnalytics;

public final class AddNativeWordClickListener implements View.OnClickListener {

  public final int type;
  public final RecyclerView.ViewHolder holder;

  public AddNativeWordClickListener(RecyclerView.ViewHolder holder, int type) {
    this.type = type;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v2) {
    // The holder's class must match type, because each branch casts it; a mismatched pair fails
    // with ClassCastException.
    switch (type) {
      case 0:
        {
          ((RetryTileViewHolder) holder).onRetry.invoke();
          return;
        }
      default:
        {
          TopViewController n = ((CandidateView.CandidateAdapter.CandidateViewHolder) holder).this$1.this$0.topViewModel;
          // A null controller throws NullPointerException here, before any analytics are logged.
          n.getClass();
          RawAnalytics.onSessionData(new KeyboardSession.UiEvent("add_new_word"));
          AnalyticsEvents.logEvent(AnalyticsEvent.ADD_NEW_WORD_BUTTON_CLICKED);

          DeshSoftKeyboard.SettingsActivityHostListener service = (DeshSoftKeyboard.SettingsActivityHostListener) n.host;
          // The host must be the settings host listener; the intent is created with its keyboard
          // service as context and launched from that service.
          service.getClass();
          DeshSoftKeyboard keyboardService = service.keyboardService;
          Intent addNativeWordIntent =
              new Intent(keyboardService, UserNativeWordEntryActivity.class);
          addNativeWordIntent.putExtra("en_word", keyboardService.inputLogic.getTypedWord());
          addNativeWordIntent.putExtra("is_from_keyboard", true);
          DeshSoftKeyboard.prepareLaunchIntent(addNativeWordIntent);
          keyboardService.startActivity(addNativeWordIntent);
          // The opened event is logged to both analytics sinks with the same from_keyboard tag.
          AnalyticsEvent added = AnalyticsEvent.ADD_NEW_NATIVE_WORD_OPENED;
          AnalyticsEvents.logItemEvent(added, null, "from_keyboard");
          RawAnalytics.logEvent(added, "from", "from_keyboard");
          return;
        }
    }
  }
}
