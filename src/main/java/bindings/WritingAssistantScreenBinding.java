package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GlowStrokeBinding;
import app.ui.RecyclerBinding;

/** View binding of layout_writing_assistant_screen.xml, built by WritingAssistantScreen. */
public final class WritingAssistantScreenBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView biWritingAssistant;
  public final ErrorViewBinding errorView;
  public final RecyclerBinding examplesView;
  public final LinearLayout llAttemptsLeft;
  public final ConstraintLayout llHeader;
  public final GlowStrokeBinding loading;
  public final MessageDialogBinding messageDialog;
  public final OnboardingViewBinding onboardingView;
  public final RecyclerView rvSuggestions;
  public final FrameLayout suggestionsContainer;
  public final NestedScrollView svSuggestions;
  public final TextView tvAttemptsLeftBadge;
  public final TextView tvProBadge;

  public WritingAssistantScreenBinding(ConstraintLayout root, AppCompatImageView biWritingAssistant,
      ErrorViewBinding errorView, RecyclerBinding examplesView, LinearLayout llAttemptsLeft,
      ConstraintLayout llHeader, GlowStrokeBinding loading, MessageDialogBinding messageDialog,
      OnboardingViewBinding onboardingView, RecyclerView rvSuggestions,
      FrameLayout suggestionsContainer, NestedScrollView svSuggestions,
      TextView tvAttemptsLeftBadge, TextView tvProBadge) {
    this.root = root;
    this.biWritingAssistant = biWritingAssistant;
    this.errorView = errorView;
    this.examplesView = examplesView;
    this.llAttemptsLeft = llAttemptsLeft;
    this.llHeader = llHeader;
    this.loading = loading;
    this.messageDialog = messageDialog;
    this.onboardingView = onboardingView;
    this.rvSuggestions = rvSuggestions;
    this.suggestionsContainer = suggestionsContainer;
    this.svSuggestions = svSuggestions;
    this.tvAttemptsLeftBadge = tvAttemptsLeftBadge;
    this.tvProBadge = tvProBadge;
  }
}
