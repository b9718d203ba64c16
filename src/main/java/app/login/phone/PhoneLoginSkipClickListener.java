/*
 * Logs that phone login was skipped, then finishes the login activity. The event is recorded
 * before the activity closes.
 */
package app.login.phone;

import android.view.View;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;

import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;

public final class PhoneLoginSkipClickListener implements View.OnClickListener {
  public final PhoneLoginActivity activity;

  public PhoneLoginSkipClickListener(PhoneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AnalyticsEvents.logEvent(AnalyticsEvent.SKIPPED_PHONE_LOGIN);
    activity.finish();
  }
}
