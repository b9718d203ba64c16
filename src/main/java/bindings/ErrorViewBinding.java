package bindings;

import androidx.cardview.widget.CardView;

import app.ui.ButtonTextBinding;

/** View binding of the writing assistant's error card (errorView): its content with the retry button. */
public final class ErrorViewBinding {
  public final CardView root;
  public final ButtonTextBinding llRoot;

  public ErrorViewBinding(CardView root, ButtonTextBinding llRoot) {
    this.root = root;
    this.llRoot = llRoot;
  }
}
