/*
 * Drops an entire inserted chunk if it contains any whitespace, so typing a space or pasting "a b"
 * inserts nothing. Returning null accepts all other input unchanged.
 */
package app.dalnevia;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {

  @Override
  public final CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dstart,
                             int dend) {
    for (int i = start; i < end; i++) {
      if (Character.isWhitespace(cs.charAt(i))) {
        // Cancel whitespace input.
        return "";
      }
    }
    return null;
  }
}
