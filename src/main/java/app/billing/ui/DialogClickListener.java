package app.billing.ui;

import android.view.View;

import com.ixtebex.billing.SubscriptionSuccessDialog;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 dismisses the success dialog, 1 passes the clicked view to a Function1 target (as
 * ClickDispatcher and PurchaseClickListener do for the same kind), and anything else reloads the
 * testing activity's options.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;


    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionSuccessDialog dialog = (SubscriptionSuccessDialog) this.target;

                dialog.l0(false, false, false);
                return;
            case 1:
                Function1 callback = (Function1) this.target;

                // The clicked view is passed through unchanged.
                callback.invoke(view);
                return;
            default:
                TilesTestingActivity activity = (TilesTestingActivity) this.target;

                String tag = TilesTestingActivity.TILE_ACTIVITY_LOAD_REQ_TAG;
                activity.loadOptions();

        }
    }
}
