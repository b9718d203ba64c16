package viewutils;

import android.view.inputmethod.EditorInfo;

/** The action an editor's enter key performs, and its name as typing history records it. */
public final class EditorActionNames {
    private EditorActionNames() {}

    /** The action from the editor's options; an editor that asks for no enter action has none. */
    public static int getAction(EditorInfo info) {
        if (info == null) {
            return EditorInfo.IME_ACTION_UNSPECIFIED;
        }
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        return info.imeOptions & EditorInfo.IME_MASK_ACTION;
    }

    public static String describe(int action) {
        switch (action) {
            case EditorInfo.IME_ACTION_NONE:
                return "none";
            case EditorInfo.IME_ACTION_GO:
                return "go";
            case EditorInfo.IME_ACTION_SEARCH:
                return "search";
            case EditorInfo.IME_ACTION_SEND:
                return "send";
            case EditorInfo.IME_ACTION_NEXT:
                return "next";
            case EditorInfo.IME_ACTION_DONE:
                return "done";
            case EditorInfo.IME_ACTION_PREVIOUS:
                return "previous";
            default:
                return "unspecified";
        }
    }
}
