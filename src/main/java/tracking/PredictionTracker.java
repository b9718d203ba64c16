package tracking;

import android.content.Context;

import dynamicevent.DynamicEventName;

import events.Analytics;

import words.PickedSuggestion;
import words.SuggestedWords;

/**
 * Counts, for each input view, how often suggestions were shown and picked (by hand or
 * automatically, and at the first place), and logs the counts for the app when the view closes.
 * Picks in the keyboard's own edit text are not the app's and are left out.
 */
public final class PredictionTracker {
    private String packageName;
    private boolean paused;
    private int shown;
    private int picked;
    private int autoPicked;
    private int firstPicked;

    public PredictionTracker(Context context) {}

    public void onStartInputView(String packageName) {
        this.packageName = packageName;
        paused = false;
        shown = 0;
        picked = 0;
        autoPicked = 0;
        firstPicked = 0;
    }

    /** context is the text the suggestions follow; visibleCount how many fit on the strip. */
    public void onSuggestionsShown(String context, String typedWord, int visibleCount, boolean useFirstSuggestion) {
        if (!paused && visibleCount > 0) {
            shown++;
        }
    }

    public void onSuggestionPicked(SuggestedWords.SuggestedWordInfo info, PickedSuggestion pick, boolean isAuto) {
        if (paused) {
            return;
        }
        picked++;
        if (isAuto) {
            autoPicked++;
        }
        if (pick.position == 0) {
            firstPicked++;
        }
    }

    /** Cursor moves and the text sticker mode do not change what is counted. */
    public void onSelectionUpdate(boolean moved) {}

    public void onEditTextAttached() {
        paused = true;
    }

    public void onTextStickerModeChanged() {}

    public void onFinishInputView() {
        if (shown > 0 && packageName != null) {
            Analytics.logParams(new DynamicEventName("prediction_stats"), "app", packageName, "shown",
                    String.valueOf(shown), "picked", String.valueOf(picked), "auto", String.valueOf(autoPicked),
                    "first", String.valueOf(firstPicked));
        }
        shown = 0;
        picked = 0;
        autoPicked = 0;
        firstPicked = 0;
    }
}
