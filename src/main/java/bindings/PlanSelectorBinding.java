package bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.LabelViewBinding;

/** The plan selector of fragment_subscription (planSubscribeLayout): both plans, savings, subscribe. */
public final class PlanSelectorBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final LabelViewBinding monthlyPlan;

  @NonNull public final Button subscribeButton;

  @NonNull public final LabelViewBinding yearlyPlan;

  @NonNull public final TextView savingsView;

  public PlanSelectorBinding(@NonNull ConstraintLayout root, @NonNull LabelViewBinding monthlyPlan,
      @NonNull Button subscribeButton, @NonNull LabelViewBinding yearlyPlan,
      @NonNull TextView savingsView) {
    this.root = root;
    this.monthlyPlan = monthlyPlan;
    this.subscribeButton = subscribeButton;
    this.yearlyPlan = yearlyPlan;
    this.savingsView = savingsView;
  }
}
