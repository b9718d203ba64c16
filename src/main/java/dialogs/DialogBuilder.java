package dialogs;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.clusterdev.malayalamkeyboard.R;

/** AlertDialog builder whose buttons take plain actions. */
public final class DialogBuilder {
  private final AlertDialog.Builder builder;

  private DialogBuilder(Context context) {
    builder = new AlertDialog.Builder(context);
  }

  /** The keyboard's dialogs take the keyboard dialog theme, as the service has no AppCompat theme. */
  public static DialogBuilder create(Context context) {
    if (context instanceof InputMethodService) {
      return new DialogBuilder(new ContextThemeWrapper(context, R.style.KeyboardDialogTheme));
    }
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

  /** A button at the given place (DialogInterface.BUTTON_POSITIVE ...); a null action only closes the dialog. */
  public DialogBuilder addButton(CharSequence label, int which, Runnable action) {
    android.content.DialogInterface.OnClickListener listener = action == null ? null : (dialog, w) -> action.run();
    if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
      builder.setPositiveButton(label, listener);
    } else if (which == android.content.DialogInterface.BUTTON_NEGATIVE) {
      builder.setNegativeButton(label, listener);
    } else {
      builder.setNeutralButton(label, listener);
    }
    return this;
  }

  /** A list of choices; picking one closes the dialog and passes its position to action. */
  public DialogBuilder setItems(CharSequence[] items, java.util.function.IntConsumer action) {
    builder.setItems(items, (dialog, which) -> action.accept(which));
    return this;
  }

  public AlertDialog create() {
    return builder.create();
  }

  public AlertDialog show() {
    return builder.show();
  }
}
