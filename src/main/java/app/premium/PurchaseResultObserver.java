/*
 * Reacts to a billing purchase result by showing a message: a completed purchase that still leaves
 * the user without premium access is reported as invalid, and any other result shows its error
 * message if it has one.
 */
package app.premium;

import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import common.CopyCallback;

public final class PurchaseResultObserver implements CopyCallback {
    @Override
    public final void onResult(Object obj) {
        PurchaseResult result = (PurchaseResult) obj;

        int initMarker = PremiumfeaturesActivity.initMarker;

        if (result instanceof PurchaseResult.Purchased) {
            // A Purchased result that does grant access shows nothing.
            if (!SubscriptionManager.hasPremiumAccess())
                vb0.a("Invalid transaction. Try again", 0);
        } else {
            // Non-purchase results without an error message pass without any message.
            if (result.getErrorMessage() != null) {
                final String msg = result.getErrorMessage();
                msg.getClass();
                vb0.a(msg, 0);
            }
        }
    }
}
