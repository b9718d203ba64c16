package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ButtonPairBinding;

/** The views of fragment_subscription that SubscriptionFragment keeps. */
public final class SubscriptionBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final View bottomGradient;

  @NonNull public final TextView labelWhatsIncluded;

  @NonNull public final ButtonPairBinding manageSubscribe;

  @NonNull public final TextView noteBilling;

  @NonNull public final PlanSelectorBinding planSubscribe;

  @NonNull public final TextView subtitleWritingAssistant;

  @NonNull public final TextView tvSubscriptionActivated;

  @NonNull public final TextView tvSubscriptionFree;

  public SubscriptionBinding(@NonNull ConstraintLayout root, @NonNull View bottomGradient,
      @NonNull TextView labelWhatsIncluded, @NonNull ButtonPairBinding manageSubscribe,
      @NonNull TextView noteBilling, @NonNull PlanSelectorBinding planSubscribe,
      @NonNull TextView subtitleWritingAssistant, @NonNull TextView tvSubscriptionActivated,
      @NonNull TextView tvSubscriptionFree) {
    this.root = root;
    this.bottomGradient = bottomGradient;
    this.labelWhatsIncluded = labelWhatsIncluded;
    this.manageSubscribe = manageSubscribe;
    this.noteBilling = noteBilling;
    this.planSubscribe = planSubscribe;
    this.subtitleWritingAssistant = subtitleWritingAssistant;
    this.tvSubscriptionActivated = tvSubscriptionActivated;
    this.tvSubscriptionFree = tvSubscriptionFree;
  }
}
