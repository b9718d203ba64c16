package app.billing.ui;

import android.view.View;

import com.ixtebex.billing.SubscriptionSuccessDialog;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import app.keyboardlayout.ToastOrAction;

/**
 * Kind 0 dismisses the success dialog, 1 forwards the click to the ToastOrAction, and anything
 * else calls G() on the testing activity.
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
                ToastOrAction toastOrAction = (ToastOrAction) this.target;

                // The clicked view is passed through unchanged.
                toastOrAction.handleClick(view);
                return;
            default:
                TilesTestingActivity activity = (TilesTestingActivity) this.target;

                String tag = TilesTestingActivity.TAG;
                activity.G();

        }
    }
}
