package com.ixtebex.billing;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.clusterdev.malayalamkeyboard.R;

/** The dialog that thanks the user once a subscription is bought; its button dismisses it. */
public final class SubscriptionSuccessDialog extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext())
        .setMessage(R.string.subscription_success_thanks)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
