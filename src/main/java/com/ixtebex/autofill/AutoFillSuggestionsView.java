package com.ixtebex.autofill;

import android.content.Context;
import android.util.Size;
import android.view.inputmethod.InlineSuggestion;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

import autofill.AutoFillItem;

/**
 * The top section's autofill strip: the chips of autofill's inline suggestions, in a row, each
 * inflated at its largest size; a new list replaces the chips, and chips of an older list that
 * arrive late are dropped.
 */
public final class AutoFillSuggestionsView extends LinearLayout {
    private List<AutoFillItem> items = Collections.emptyList();

    public AutoFillSuggestionsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public List<AutoFillItem> getItems() {
        return items;
    }

    public void setItems(List<AutoFillItem> items) {
        this.items = items;
        removeAllViews();
        for (AutoFillItem item : items) {
            InlineSuggestion suggestion = item.suggestion;
            Size size = suggestion.getInfo().getInlinePresentationSpec().getMaxSize();
            suggestion.inflate(getContext(), size, getContext().getMainExecutor(), view -> {
                if (view != null && this.items == items) {
                    addView(view);
                }
            });
        }
    }
}
