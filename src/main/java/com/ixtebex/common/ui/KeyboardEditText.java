package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text inside the keyboard (search, shortcuts, clipboard). The keyboard types into it
 * through its input connection and is told of its selection changes.
 */
public class KeyboardEditText extends AppCompatEditText {
    private SelectionCallback selectionCallback;
    private int selStart;
    private int selEnd;

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateSelectionCallback(SelectionCallback callback) {
        selectionCallback = callback;
    }

    @Override
    protected void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);
        int oldStart = selStart;
        int oldEnd = selEnd;
        selStart = start;
        selEnd = end;
        // Called from the super constructor too, before the field is set.
        if (selectionCallback != null) {
            selectionCallback.onEditTextSelectionChanged(oldStart, oldEnd, start, end);
        }
    }

    public interface SelectionCallback {
        void onEditTextSelectionChanged(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd);
    }
}
