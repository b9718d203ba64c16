package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.emoji2.widget.EmojiTextView;

import kotlin.jvm.functions.Function2;

/** A clip's text; the highlighted clip's text can be selected, and its selection pasted. */
public class SelectableTextView extends EmojiTextView {
    /** Told each new selection (start, end), while the text can be selected. */
    private Function2<Object, Object, ?> selectionListener;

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

    public void setOnSelectionChangedListener(Function2<Object, Object, ?> listener) {
        this.selectionListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.invoke(selStart, selEnd);
        }
    }
}
