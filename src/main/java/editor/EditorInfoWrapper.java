package editor;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The editor info settings load against, with the framework's own info beside it: they differ
 * while the keyboard's own edit text is attached. Private options are the comma-separated names in
 * EditorInfo.privateImeOptions.
 */
public final class EditorInfoWrapper {
    public final EditorInfo editorInfo;
    public final EditorInfo systemEditorInfo;

    public EditorInfoWrapper(EditorInfo editorInfo, EditorInfo systemEditorInfo) {
        this.editorInfo = editorInfo;
        this.systemEditorInfo = systemEditorInfo;
    }

    /** True while the info is not the framework's, that is an edit text of the keyboard's own. */
    public boolean isInternalField() {
        return editorInfo != systemEditorInfo;
    }

    /** Adds option to the view's private options, so the editor info made for it carries it. */
    public static void tag(TextView view, String option) {
        String options = view.getPrivateImeOptions();
        if (hasOption(options, option)) {
            return;
        }
        view.setPrivateImeOptions(options == null || options.isEmpty() ? option : options + "," + option);
    }

    public static boolean hasPrivateOption(String option, EditorInfo info) {
        return info != null && hasOption(info.privateImeOptions, option);
    }

    private static boolean hasOption(String options, String option) {
        if (options == null) {
            return false;
        }
        for (String name : options.split(",")) {
            if (name.trim().equals(option)) {
                return true;
            }
        }
        return false;
    }
}
