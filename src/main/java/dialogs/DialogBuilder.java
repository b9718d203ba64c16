package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AlertDialog builder whose buttons take plain actions. */
public final class DialogBuilder {
  private final AlertDialog.Builder builder;

  private DialogBuilder(Context context) {
    builder = new AlertDialog.Builder(context);
  }

  public static DialogBuilder create(Context context) {
    return new DialogBuilder(context);
  }

  public DialogBuilder setTitle(CharSequence title) {
    builder.setTitle(title);
    return this;
  }

  public DialogBuilder setMessage(CharSequence message) {
    builder.setMessage(message);
    return this;
  }

  public DialogBuilder setPositiveButton(CharSequence label, Runnable action) {
    builder.setPositiveButton(label, (dialog, which) -> action.run());
    return this;
  }

  public DialogBuilder setPositiveButton(int label, Runnable action) {
    builder.setPositiveButton(label, (dialog, which) -> action.run());
    return this;
  }

  /** A button that only closes the dialog. */
  public DialogBuilder setNegativeButton(int label) {
    builder.setNegativeButton(label, null);
    return this;
  }

  public DialogBuilder setNegativeButton(int label, Runnable action) {
    builder.setNegativeButton(label, (dialog, which) -> action.run());
    return this;
  }

  public AlertDialog create() {
    return builder.create();
  }

  public AlertDialog show() {
    return builder.show();
  }
}
