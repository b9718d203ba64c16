package purchase;

import android.app.Activity;

import common.CopyCallback;
import common.ResultListener;

import java.lang.ref.WeakReference;

/**
 * Hands a purchase's result to the screen's observer while the screen that started the purchase is
 * still open; a result that comes back after it finished is dropped.
 */
public final class ActivityPurchaseCallback implements ResultListener {
    public final WeakReference<Activity> activity;
    public final CopyCallback observer;

    public ActivityPurchaseCallback(Activity activity, CopyCallback observer) {
        this.activity = new WeakReference<>(activity);
        this.observer = observer;
    }

    @Override
    public void onResult(Object result) {
        Activity screen = activity.get();
        if (screen != null && !screen.isFinishing() && !screen.isDestroyed()) {
            observer.onResult(result);
        }
    }
}
