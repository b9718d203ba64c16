/*
 * The kind chosen at construction decides what target must be: a DialogHandler for kind 0 and a
 * String for any other kind.
 */
package app.actions;

import app.dialogs.DialogHandler;
import app.dialogs.DialogType;

import nu.l_2;

import wu.w_2;

import zt.e0_2;

/**
 * Callback chosen by kind: reports the Gboard dialog to a dialog handler, or merges a string into
 * the captured text.
 */
public final class MultiStepConsumer implements l_2 {
  public final Object target;
  public final int kind;

  public MultiStepConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object b(Object witness) {
    Object obj = null;
    switch (kind) {
      case 0:
        {
            final DialogHandler handler = (DialogHandler) target;
            handler.handle(DialogType.DisableGboardDialog);
            obj = e0_2.a;
            break;
        }
      default:
        {
            // Here both target and witness must be Strings, or the casts throw ClassCastException.
            final String str = (String) this.target;
            final String s = (String) witness;
            CharSequence obj2;
            // When w_2.C(s) holds, the longer of s and the captured text wins, and a tie goes to
            // s: captured "ab" and s "abc" give "abc". Otherwise s is appended, so "ab" and "c"
            // give "abc".
            if (w_2.C(s)) {
                if (s.length() >= str.length()) {
                    obj2 = s;
                } else {
                    obj2 = str;
                }
            } else {
                obj2 = str + s;
            }
            obj = obj2;
         }
    }
    return obj;
  }
}
