package prediction;

import android.content.Context;

/**
 * The prediction offered above the keys: the text it would insert (pending until taken) and
 * whether it is on screen. Switching the input layout or the emoji pack drops it.
 */
public final class AiPredictor {
    private String pendingText;
    private boolean shown;

    public AiPredictor(Context context) {}

    public String getPendingText() {
        return pendingText;
    }

    /** Puts back text read before a key that may have cleared it. */
    public void restorePendingText(String text) {
        pendingText = text;
    }

    public boolean isShown() {
        return shown;
    }

    public void dismiss() {
        shown = false;
        pendingText = null;
    }

    public void refresh() {
        dismiss();
    }

    /** The layout is the input layout just picked; a prediction for the old one no longer fits. */
    public void onLayoutSelected(Object layout) {
        dismiss();
    }
}
