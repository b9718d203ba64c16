package bindings;

import androidx.cardview.widget.CardView;

/** View binding of the writing assistant's message card (messageDialog). */
public final class MessageDialogBinding {
  public final CardView root;
  public final MessageDialogContentBinding llRoot;

  public MessageDialogBinding(CardView root, MessageDialogContentBinding llRoot) {
    this.root = root;
    this.llRoot = llRoot;
  }
}
