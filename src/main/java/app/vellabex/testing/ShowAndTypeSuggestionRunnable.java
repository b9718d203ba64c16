package app.vellabex.testing;

import android.widget.TextView;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

/** Shows the user dictionary word at index and types it into the testing field. */
public final class ShowAndTypeSuggestionRunnable implements Runnable {
  public final TextView suggestionView;
  public final UserDictViewerActivity activity;
  public final int index;

  public ShowAndTypeSuggestionRunnable(TextView suggestionView, UserDictViewerActivity activity, int index) {
    this.suggestionView = suggestionView;
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void run() {
    String word = activity.suggestions.get(index);
    suggestionView.setText(word);
    activity.binding.testingField.setText(word);
    activity.binding.testingField.setSelection(word.length());
  }
}
