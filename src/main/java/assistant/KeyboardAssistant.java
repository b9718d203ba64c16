package assistant;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import words.SuggestedWords;

/**
 * Speaks for the keyboard while a screen reader explores by touch: announces the keyboard when
 * its input view starts and the first suggestion when suggestions change.
 */
public final class KeyboardAssistant {
    private static KeyboardAssistant instance;

    private final AccessibilityManager accessibilityManager;
    private View view;

    private KeyboardAssistant(Context context) {
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static void init(Context context) {
        instance = new KeyboardAssistant(context.getApplicationContext());
    }

    public static KeyboardAssistant getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return accessibilityManager != null && accessibilityManager.isEnabled()
                && accessibilityManager.isTouchExplorationEnabled();
    }

    public void onStartInputView(View view, EditorInfo info, boolean restarting) {
        this.view = view;
        if (!restarting && isEnabled()) {
            view.announceForAccessibility(view.getContext().getString(com.clusterdev.malayalamkeyboard.R.string.assistant_keyboard_shown));
        }
    }

    public void onSuggestions(SuggestedWords suggestedWords) {
        if (view == null || !isEnabled() || suggestedWords.isEmpty()) {
            return;
        }
        view.announceForAccessibility(suggestedWords.suggestions.get(0).word);
    }
}
