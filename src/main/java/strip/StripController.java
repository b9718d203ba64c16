package strip;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

/**
 * The strip shown above the keys when a field opens, when nothing else takes that place; typing
 * or a dismissal hides it, and it is shown at most once per field.
 */
public final class StripController {
    private boolean shown;
    private String lastField;

    public StripController(Context context) {}

    public void showForEditor(EditorInfo info) {
        String field = info.packageName + ":" + info.fieldId;
        if (field.equals(lastField)) {
            return;
        }
        lastField = field;
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void onKeyInput() {
        shown = false;
    }

    public void dismiss() {
        shown = false;
    }

    public void reset() {
        shown = false;
    }
}
