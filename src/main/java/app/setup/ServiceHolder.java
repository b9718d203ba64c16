package app.setup;

import android.graphics.Rect;
import android.view.View;

import app.onboarding.OnboardingStep;

/**
 * The onboarding-step wizard's screen state: the window insets, the step shown, and the views of
 * its layout that the insets pad (the toast and the lazily inflated step view).
 */
public class ServiceHolder {
    public Rect windowInsets;
    public OnboardingStep onboardingStep;
    public Binding binding;

    public static final class Binding {
        public View toastView;
        public View lazyView;
    }
}
