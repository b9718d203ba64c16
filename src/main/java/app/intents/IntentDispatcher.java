package app.intents;

import android.content.Intent;

import app.module.AppModule;

/** Starts an intent from the app, outside any activity. */
public final class IntentDispatcher {
  private IntentDispatcher() {}

  public static void dispatch(Intent intent) {
    AppModule.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
