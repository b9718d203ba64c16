package com.ixtebex.evnefen.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.clusterdev.malayalamkeyboard.R;

/**
 * The setup reminder: when the wizard is left before setup is done, a notification leads back to
 * it; coming back or finishing setup takes it away.
 */
public final class ConfigHelper {
  private static final int NOTIFICATION_ID = 4567890;
  private NotificationManager notificationManager;

  public void attach(Activity activity) {
    notificationManager = (NotificationManager) activity.getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public void reset() {
    if (notificationManager != null) notificationManager.cancel(NOTIFICATION_ID);
  }

  public void release(Activity activity) {
    if (notificationManager == null) return;
    if (Build.VERSION.SDK_INT >= 26) {
      notificationManager.createNotificationChannel(new NotificationChannel("default",
          activity.getString(R.string.evnefen_reminder_channel), NotificationManager.IMPORTANCE_LOW));
    }
    Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PendingIntent pending = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "default")
        .setSmallIcon(R.drawable.evnefen_notification_icon)
        .setContentTitle(activity.getString(R.string.evnefen_reminder_text))
        .setContentIntent(pending)
        .setAutoCancel(true);
    notificationManager.notify(NOTIFICATION_ID, builder.build());
  }
}
