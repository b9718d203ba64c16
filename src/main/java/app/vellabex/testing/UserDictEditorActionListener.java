/*
 * Moves to the next suggestion on any editor action and shows it once the suggestion view is about
 * to draw. It returns true to consume the action only when a suggestion is active.
 */
package app.vellabex.testing;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class UserDictEditorActionListener implements TextView.OnEditorActionListener {
  public final UserDictViewerActivity activity;

  public UserDictEditorActionListener(UserDictViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    UserDictViewerActivity activity = this.activity;
    int index = activity.suggestionIndex;
    // -1 means no suggestion is active, so the action is left unhandled.
    if (index != -1) {
      // The index wraps with modulo. With 3 suggestions, index 2 becomes (2 + 1) % 3 = 0, so it
      // cycles back to the first one.
      int next = activity.suggestionIndex = (index + 1) % activity.suggestions.size();
      TextView suggestionView = activity.binding.suggestionText;
      // A pre-draw listener delays the show-and-type step until the view's layout is ready.
      OneShotPreDrawListener.add(suggestionView, new ShowAndTypeSuggestionRunnable(suggestionView, activity, next));
      return true;
    }
    return false;
  }
}
