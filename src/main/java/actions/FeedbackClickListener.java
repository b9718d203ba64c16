/*
 * Click listener that tries to open a fixed external feedback activity in a new, cleared task,
 * then always runs its callback.
 */
package actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvents;

import dynamicevent.AnalyticsEvent;

import kotlin.jvm.functions.Function0;

public final class FeedbackClickListener implements View.OnClickListener {
  public final Context context;
  public final Function0 callback;

  public FeedbackClickListener(Context context, Function0 action) {
    this.context = context;
    this.callback = action;
  }

  @Override
  public final void onClick(View view) {
    Context context = this.context;
    Intent intent = new Intent();
    intent.setComponent(
        ComponentName.unflattenFromString(
            "com.miui.bugreport/com.miui.bugreport.ui.FeedbackActivity"));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Any exception from startActivity is swallowed, so the analytics event and the pending flag
    // are set only after a successful start, while the callback below still runs.
    try {
      context.startActivity(intent);
      AnalyticsEvents.logEvent(AnalyticsEvent.KB_SWITCH_DIALOG_YES_CLICKED);
      SwitchBugHelper.miuiFeedbackPending = true;
    } catch (Exception e) {
    }
    this.callback.invoke();
  }
}
