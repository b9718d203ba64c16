package app.listeners;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import a6.u_2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonWriterScopes;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback chosen by kind: updates the clipboard's paste-selected button, or writes a
 * value as a name inside an object scope.
 */
public final class ActionFunction implements Function2 {
  public final Object target;
  public final int kind;

  public ActionFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 0 needs a ClipboardView target (the highlighted clip's text calls it with its new
   * selection). Other kinds need a JsonAdapter target, a JsonWriter as p1 and the value as p2.
   */
  @Override
  public Object invoke(Object p1, Object p2) {
    Object obj = null;
    switch (kind) {
      case 0:
        {
            ClipboardView clipboard = (ClipboardView) target;
            clipboard.binding.header.pasteSelectedButton.setAlpha(clipboard.getSelectedText() == null ? 0.4F : 1.0F);
            obj = Unit.INSTANCE;
            break;
        }
      default:
        {
            JsonAdapter action = (JsonAdapter) target;
            JsonWriter writer = (JsonWriter) p1;
            Object value = p2;
            int nestingMode = JsonWriterScopes.peekScope(writer);
            // Only nesting modes 5 and 3 accept the write. Any other mode reports the problem and
            // returns null instead of Unit.
            if (nestingMode != 5 && nestingMode != 3) {
                // ERROR: Nesting problem.
                u_2.d("Nesting problem.");
                obj = null;
                break;
            }
            JsonWriterScopes.promoteValueToName(writer);
            try {
                action.toJson(writer, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            obj = Unit.INSTANCE;
            break;
         }
    }
    return obj;
  }
}
