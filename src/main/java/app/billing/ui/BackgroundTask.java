package app.billing.ui;

import android.view.View;

import app.media.StatusPreviewView;
import checks.ErrorLogger;
import com.ixtebex.billing.BillingManager;
import downloadstatus.StatusController;

/**
 * Runs one of three jobs, chosen by kind. Each kind casts target and second to different types;
 * kind 0 connects billing, kind 1 (the status sheet, once hidden) refreshes the status button, and
 * any other kind hands an app event to the Meta SDK's on-device processing.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object second;

    public BackgroundTask(Object target, int kind, Object obj1) {
        this.kind = kind;
        this.target = target;
        this.second = obj1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingManager billingManager = (BillingManager) this.target;
                ja.c_2 connectionCallback = (ja.c_2) this.second;
                ja.b client = billingManager.billingClient;
                // The billing client is created lazily on first use.
                if (client == null) {
                    client = billingManager.createBillingClient();
                    billingManager.billingClient = client;
                }
                try {
                    client.f(connectionCallback);
                } catch (RuntimeException e) {
                    // The field is replaced before c() is called on the old client, so later
                    // callers get the fresh instance. The callback's b() still runs after the
                    // failure.
                    billingManager.billingClient = billingManager.createBillingClient();
                    client.c();
                    connectionCallback.b();
                }
                return;
            case 1:
                View view = (View) this.target;
                StatusPreviewView statusPreviewView = (StatusPreviewView) this.second;
                // The refresh happens only while the view is attached. A detached view does
                // nothing.
                if (view.isAttachedToWindow()) {
                    StatusController controller = statusPreviewView.controller;
                    if (controller != null) {
                        controller.updateButtonVisibility();
                        return;
                    } else {
                        // A controller that was never set is reported, and then the method
                        // throws.
                        ErrorLogger.throwUninitialized("controller");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                String str = (String) this.target;
                sl.e_2 event = (sl.e_2) this.second;
                // Skipped once nm.a_2.a contains zl.a_2. Any Throwable from the call is passed to
                // nm.a_2.a and is not rethrown.
                if (!nm.a_2.a.contains(zl.a_2.class)) {
                    try {
                        zl.a_2.a.b(str, event);
                        return;
                    } catch (Throwable e) {
                        nm.a_2.a(zl.a_2.class, e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
