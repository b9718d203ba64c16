/*
 * Routes a view click to one of three targets chosen by kind: a bottom sheet skip, a phone login
 * action or an onboarding step's listener. The clicked view itself is never used.
 */
package app.belsaren;

import android.view.View;

import androidx.lifecycle.c0_2;

import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;

import coroutines.Coroutines;

import host.LifecycleHost;

import onboarding.OnboardingStep;

/** Adapter for lambda onClick callbacks with a single view argument. */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BelsaRenBottomSheet belsaRenBottomSheet = (BelsaRenBottomSheet) target;
                    // Set first, so the coroutine launch and the l0 call both happen with the
                    // sheet already marked skipped.
                    belsaRenBottomSheet.isSkipped = true;
                    LifecycleHost lifecycleHost = belsaRenBottomSheet.c0();
                    // Starts ShowAfterDelayCoroutine with the lifecycle host and this sheet, in a
                    // scope obtained from that host through c0_2.c.
                    Coroutines.launch(c0_2.c(lifecycleHost), null, null, new BelsaRenBottomSheet.ShowAfterDelayCoroutine(lifecycleHost, belsaRenBottomSheet, null), 3);
                    belsaRenBottomSheet.l0(false, false, true);
                    return;
                }
            case 1:
                {
                    PhoneLoginActivity phoneLoginActivity = (PhoneLoginActivity) target;
                    phoneLoginActivity.handleActionClick();
                    return;
                }
            // Any kind other than 0 and 1 treats target as an OnboardingStep.
            default:
                ((OnboardingStep) target).listener.onAction();
                return;
        }
    }
}
