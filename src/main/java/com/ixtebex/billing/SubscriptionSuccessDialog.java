package com.ixtebex.billing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.billing.ui.DialogClickListener;

import com.clusterdev.malayalamkeyboard.R;

/** The dialog that thanks the user once a subscription is bought; its button (DialogClickListener kind 0) dismisses it. */
public final class SubscriptionSuccessDialog extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext())
        .setMessage(R.string.subscription_success_thanks)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The button exists once the dialog is shown; its own listener replaces the dialog's auto-dismiss.
    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
        .setOnClickListener(new DialogClickListener(0, this));
  }

  /** DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss, immediate) under its R8 name: closes the dialog. */
  public void l0(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
    if (allowStateLoss) {
      dismissAllowingStateLoss();
    } else {
      dismiss();
    }
  }
}
