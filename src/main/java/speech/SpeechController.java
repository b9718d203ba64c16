package speech;

import android.content.Context;

import java.util.ArrayDeque;

import words.PickedSuggestion;
import words.SuggestedWords;

/**
 * What voice input learns from typing: the native words the user commits, the last MAX_WORDS of
 * them, kept while speech input is available on the device.
 */
public final class SpeechController {
    static final int MAX_WORDS = 50;
    private final ArrayDeque<String> recentWords = new ArrayDeque<>();
    private boolean available;

    private SpeechController() {}

    public static SpeechController create(Context context) {
        return new SpeechController();
    }

    /** Set by SpeechSetup at each input start. */
    public void setAvailable(boolean available) {
        this.available = available;
        if (!available) {
            recentWords.clear();
        }
    }

    public void onWordCommitted(String typedWord, PickedSuggestion picked, SuggestedWords.SuggestedWordInfo info) {
        if (!available || picked.getWord().isEmpty()) {
            return;
        }
        recentWords.remove(picked.getWord());
        recentWords.addLast(picked.getWord());
        if (recentWords.size() > MAX_WORDS) {
            recentWords.removeFirst();
        }
    }
}
