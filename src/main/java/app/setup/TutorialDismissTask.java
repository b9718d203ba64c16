/*
 * Supplier whose result depends on cond: 0 replays an OnboardingStep's tutorial clip with
 * BillingClientFactory(1) when one exists, and any other cond returns f0_2.b applied to the
 * target's a field.
 */
package app.setup;

import app.billing.ui.BillingClientFactory;
import app.evnefen.standard.OnboardingStep;
import app.evnefen.tutorial.TutorialPlayer;

import ts.c0_2;
import ts.f0_2;

import zt.e0_2;

public final class TutorialDismissTask implements nu.a_2 {

    public final int cond;

    public final Object target;

    public TutorialDismissTask(int i, Object obj) {
        this.cond = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.cond) {
            case 0:
                OnboardingStep onboardingStep = (OnboardingStep) this.target;
                TutorialPlayer.Clip clip = onboardingStep.getTutorial();
                // Without a clip nothing plays, but e0_2.a is still returned.
                if (clip != null) {
                    onboardingStep.playTutorial(clip, new BillingClientFactory(1));
                }
                return e0_2.a;
            default:
                return f0_2.b(((c0_2) this.target).a);
        }
    }
}
