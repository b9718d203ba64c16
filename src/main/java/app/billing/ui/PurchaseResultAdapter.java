package app.billing.ui;

import common.PurchaseResultListener;
import common.ResultListener;

/** Takes a premium purchase's result: logs the attempt, then hands it to the screen's callback. */
public final class PurchaseResultAdapter implements PurchaseResultListener {
    public final PurchaseResponseLogger logger;

    public PurchaseResultAdapter(ResultListener callback) {
        this.logger = new PurchaseResponseLogger(callback);
    }

    @Override
    public void onPurchaseResult(Object result) {
        logger.onResult(result);
    }
}
