package app.onboarding;

import android.graphics.Rect;

/** One step of the onboarding-step wizard; it keeps the window insets to lay itself out inside. */
public class OnboardingStep {
    public Rect insets = new Rect();

    public void setInsets(Rect insets) {
        this.insets = insets;
    }
}
