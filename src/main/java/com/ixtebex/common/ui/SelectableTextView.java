package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.emoji2.widget.EmojiTextView;

/** A clip's text; the highlighted clip's text can be selected, and its selection pasted. */
public class SelectableTextView extends EmojiTextView {
    public SelectableTextView(Context context) {
        super(context);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The selected part of the text, or null when nothing is selected. */
    public String getSelectedText() {
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        return isTextSelectable() && start >= 0 && end > start ? getText().subSequence(start, end).toString() : null;
    }
}
