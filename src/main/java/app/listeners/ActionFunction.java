package app.listeners;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import a6.u_2;

import nu.p_2;

import st.b0_2;
import st.q_2;

import zt.e0_2;

/**
 * Two-argument callback chosen by kind: updates the clipboard's paste-selected button, or writes a
 * value as a name inside an object scope.
 */
public final class ActionFunction implements p_2 {
  public final Object target;
  public final int kind;

  public ActionFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 0 needs a ClipboardView target. Other kinds need a q_2 target, a b0_2 writer as p1 and
   * the value as p2.
   */
  @Override
  public Object m(Object p1, Object p2) {
    Object obj = null;
    switch (kind) {
      case 0:
        {
            ClipboardView clipboard = (ClipboardView) target;
            clipboard.binding.header.pasteSelectedButton.setAlpha(clipboard.getSelectedText() == null ? 0.4F : 1.0F);
            obj = e0_2.a;
            break;
        }
      default:
        {
            q_2 action = (q_2) target;
            b0_2 writer = (b0_2) p1;
            Object value = p2;
            int nestingMode = writer.G();
            // Only nesting modes 5 and 3 accept the write. Any other mode reports the problem and
            // returns null instead of e0_2.a.
            if (nestingMode != 5 && nestingMode != 3) {
                // ERROR: Nesting problem.
                u_2.d("Nesting problem.");
                obj = null;
                break;
            }
            writer.D = true;
            action.g(writer, value);
            obj = e0_2.a;
            break;
         }
    }
    return obj;
  }
}
