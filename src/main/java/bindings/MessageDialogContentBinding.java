package bindings;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the writing assistant's message card content: icon, text and subscribe button. */
public final class MessageDialogContentBinding {
  public final ConstraintLayout root;
  public final Button btnSubscribe;
  public final AppCompatImageView ivIcon;
  public final AppCompatTextView tvNoSuggestion;

  public MessageDialogContentBinding(ConstraintLayout root, Button btnSubscribe,
      AppCompatImageView ivIcon, AppCompatTextView tvNoSuggestion) {
    this.root = root;
    this.btnSubscribe = btnSubscribe;
    this.ivIcon = ivIcon;
    this.tvNoSuggestion = tvNoSuggestion;
  }
}
