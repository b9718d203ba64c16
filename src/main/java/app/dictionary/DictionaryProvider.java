package app.dictionary;

import android.content.Context;

import app.dictionary.history.UserHistoryDictionary;
import app.language.LanguageConfig;

/** Hands out the user history dictionary of the current language. */
public final class DictionaryProvider {
  private final Context context;
  private UserHistoryDictionary userHistoryDictionary;

  public DictionaryProvider(Context context) {
    this.context = context.getApplicationContext();
  }

  public UserHistoryDictionary getUserHistoryDictionary() {
    String name = DictionaryNames.forLanguage(LanguageConfig.current);
    if (userHistoryDictionary == null || !userHistoryDictionary.name.equals(name)) {
      userHistoryDictionary = new UserHistoryDictionary(context, name);
    }
    return userHistoryDictionary;
  }
}
