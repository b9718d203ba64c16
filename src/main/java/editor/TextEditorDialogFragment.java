package editor;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that edits a number loaded in the background: valueLoading holds while it loads, and
 * onValueChanged shows the loaded currentValue in the dialog's input.
 */
public class TextEditorDialogFragment extends DialogFragment {
    public Integer currentValue;
    public boolean valueLoading = true;
    public EditText valueInput;

    public void onValueChanged() {
        if (valueInput != null && currentValue != null) {
            valueInput.setText(String.valueOf(currentValue));
        }
    }
}
