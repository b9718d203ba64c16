package purchase;

import android.app.Activity;

import common.CloseListener;

import java.lang.ref.WeakReference;

/** Runs the screen's callback while the screen that started the billing step is still open. */
public final class ActivityCallback implements CloseListener {
    public final WeakReference<Activity> activity;
    public final CloseListener target;

    public ActivityCallback(Activity activity, CloseListener target) {
        this.activity = new WeakReference<>(activity);
        this.target = target;
    }

    @Override
    public void onClose() {
        Activity screen = activity.get();
        if (screen != null && !screen.isFinishing() && !screen.isDestroyed()) {
            target.onClose();
        }
    }
}
