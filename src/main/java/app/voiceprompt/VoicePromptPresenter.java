/*
 * Presents the voice typing feature prompt. The description is built once, from a resource filled
 * in with the language name. Each recordPromptShown clears the tracked text, stores the show time
 * and increments a stored show count. setCurrentText logs a prompt-shown event only when the text
 * changes, so the event fires again for the first text after each recording.
 */
package app.voiceprompt;

import app.analytics.AnalyticsEvents;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.prompts.FeaturePrompt;
import app.prompts.PromptStore;
import app.settings.bridge.PreferenceUtils;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import dynamicevent.AnalyticsEvent;

public final class VoicePromptPresenter implements FeaturePrompt {

  public final DeshSoftKeyboard host;
  public final PromptStore promptStore;
  public final String description;
  public String currentText;

  public VoicePromptPresenter(DeshSoftKeyboard host, PromptStore promptStore) {
    this.host = host;
    this.promptStore = promptStore;
    this.description = host.getString(
      R.string.feature_description_voice_typing,
      host.getString(R.string.language_name)
    );
  }

  @Override
  public final void recordPromptShown() {
    // Clearing the text here makes the next setCurrentText with non-null text count as a change
    // and log again.
    currentText = null;
    AppSettings settings = AppSettings.instance;
    long now = System.currentTimeMillis();
    // The timestamp and the count are saved in two separate writes, so they are not updated
    // atomically.
    settings.prefs.edit().putLong("voice_prompt_last_shown", now).apply();
    // The count starts from 0 when unset. A stored 2 becomes 3.
    int shownCount = settings.prefs.getInt("voice_prompt_shown_count", 0) + 1;
    PreferenceUtils.putInt(settings.prefs, "voice_prompt_shown_count", shownCount);
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final void setCurrentText(String currentText) {
    // Setting the same text again, as judged by areEqual, returns early, so repeats log no
    // duplicate events.
    if (checks.ErrorLogger.areEqual(this.currentText, currentText)) {
      return;
    }
    this.currentText = currentText;
    logPromptViewEvent();
  }

  private void logPromptViewEvent() {
    AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_PROMPT_SHOWN);
  }
}
