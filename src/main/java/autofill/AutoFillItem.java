package autofill;

import android.view.inputmethod.InlineSuggestion;

/** One inline suggestion autofill offers; AutoFillSuggestionsView inflates its chip. */
public final class AutoFillItem {
    public final InlineSuggestion suggestion;

    public AutoFillItem(InlineSuggestion suggestion) {
        this.suggestion = suggestion;
    }
}
