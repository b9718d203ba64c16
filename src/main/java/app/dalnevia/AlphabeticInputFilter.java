/*
 * Rejects an entire inserted chunk if any character in it is not alphabetic, so pasting "ab1"
 * inserts nothing at all.
 */
package app.dalnevia;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphabeticInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                       int dstart, int dend) {
        for (int n = start; n < end; n++) {
            if (!Character.isAlphabetic(source.charAt(n))) {
                // Cancel non-alphabetic input.
                return "";
            }
        }
        // Returning null tells the framework to keep the source text unchanged.
        return null;
    }
}
