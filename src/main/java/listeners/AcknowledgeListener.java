package listeners;

import com.android.billingclient.api.BillingResult;

import diagnostics.LogUtils;

/**
 * Logs billing's answer to a purchase acknowledgement. Also holds the string-building step that
 * generated toString methods share.
 */
public final class AcknowledgeListener implements ja.k_2 {
    @Override
    public final void a(BillingResult result) {
        LogUtils.d("Purchase acknowledged: " + result.a);
    }

    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
