package bindings;

import android.widget.Button;

import androidx.cardview.widget.CardView;

/** View binding of the writing assistant's onboarding card (onboardingView). */
public final class OnboardingViewBinding {
  public final CardView root;
  public final Button btnSeeExamples;

  public OnboardingViewBinding(CardView root, Button btnSeeExamples) {
    this.root = root;
    this.btnSeeExamples = btnSeeExamples;
  }
}
