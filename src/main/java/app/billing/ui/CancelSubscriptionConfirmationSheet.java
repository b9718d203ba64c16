package app.billing.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The manage screen's cancel confirmation: names the plan, and its confirm button runs the cancel
 * request (app.home.MultiActionHandler kind 1) and closes the sheet; keep only closes it.
 */
public final class CancelSubscriptionConfirmationSheet extends BottomSheetDialogFragment {
    public final String planName;
    public final Runnable onConfirm;

    public CancelSubscriptionConfirmationSheet(String planName, Runnable onConfirm) {
        this.planName = planName;
        this.onConfirm = onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_cancel_subscription_confirmation, container, false);
        ((TextView) root.findViewById(R.id.tvCancelSubscriptionMessage))
                .setText(getString(R.string.cancel_subscription_message, planName));
        root.findViewById(R.id.btnConfirmCancelSubscription).setOnClickListener(v -> {
            dismiss();
            onConfirm.run();
        });
        root.findViewById(R.id.btnKeepSubscription).setOnClickListener(v -> dismiss());
        return root;
    }
}
