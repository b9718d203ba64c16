package com.ixtebex.billing;

import androidx.fragment.app.DialogFragment;

/** The dialog that thanks the user once a subscription is bought; its button dismisses it. */
public final class SubscriptionSuccessDialog extends DialogFragment {
}
