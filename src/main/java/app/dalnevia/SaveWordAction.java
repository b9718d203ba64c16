/*
 * Runnable for the confirmation dialog's Save button. It stores one English-to-native word pair in
 * the user word store's shared preferences, logs the addition, shows a toast and clears both
 * fields. It then queues an AddMissingWordRequest, with new default response and failure
 * listeners, on the shared request queue.
 */
package app.dalnevia;

import android.content.SharedPreferences;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;
import toast.ToastHelper;

import analytics.Analytics;

import bindings.UserNativeWordEntryBinding;

import dynamicevent.AnalyticsEvent;

import failures.FailureListener;

import java.util.Locale;

import requests.RequestQueues;

import responses.ResponseListener;

import checks.ErrorLogger;

import kotlin.text.StringsKt;

import app.keyboard.events.RawAnalytics;

import utils.ViewUtils;

public final class SaveWordAction implements Runnable {

  public final String englishWord;
  public final String nativeWord;
  public final UserNativeWordEntryActivity activity;

  public SaveWordAction(String englishWord, String nativeWord, UserNativeWordEntryActivity activity) {
    this.englishWord = englishWord;
    this.nativeWord = nativeWord;
    this.activity = activity;
  }

  @Override
  public final void run() {
    UserNativeWordStore store = UserNativeWordStore.Companion.getInstance();
    SharedPreferences.Editor editor = store.preferences.edit();
    Locale locale = Locale.getDefault();
    // Stored under the trimmed, lowercased English word.
    String key = this.englishWord.toLowerCase(locale);
    // apply writes to the preferences asynchronously. Example: English " Amma " is lowercased to "
    // amma " and then trimmed to the key "amma".
    editor.putString(StringsKt.trim(key).toString(), StringsKt.trim(this.nativeWord).toString()).apply();
    Analytics.logEventWithParams(AnalyticsEvent.USER_NATIVE_WORD_ADDED, null, null);
    RawAnalytics.logEvent(AnalyticsEvent.NATIVE_WORD_ADDED_BY_USER);
    ToastHelper.show("Word added");
    UserNativeWordEntryBinding binding = this.activity.binding;
    if (binding == null) {
      ErrorLogger.throwUninitialized("binding");
      throw null;
    }

    // Both fields are cleared after the save, so the form is ready for the next word.
    binding
            .etNativeWord
            .setText(null);
    binding = this.activity.binding;
    if (binding == null) {
      ErrorLogger.throwUninitialized("binding");
      throw null;
    }

    binding
            .etEnglishWord
            .setText(null);
    // The server request receives the English word as it was passed in, without lowercasing, and
    // not the key that was stored.
    AddMissingWordRequest request =
            new AddMissingWordRequest(this.activity, this.englishWord, this.nativeWord, new ResponseListener(), new FailureListener());
    RequestQueues.Companion.getInstance().queue.add(request);
    // When entry was opened from a suggestion, the activity closes after one save. Otherwise the
    // form stays open and the save button gets a fresh type-0 listener.
    if (this.activity.fromSuggestion) {
      this.activity.finish();
      return;
    } else {
      binding = this.activity.binding;
      if (binding != null) {
        ViewUtils.setClickListener(
                binding
                        .saveButton,  new EntrySaveOrDismissClickListener(this.activity, 0));
        return;
      }
    }

    ErrorLogger.throwUninitialized("binding");
    throw null;
  }
}
