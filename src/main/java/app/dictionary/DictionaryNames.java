package app.dictionary;

import app.language.LanguageConfig;

/** Names of the per-language user dictionaries. */
public final class DictionaryNames {
  private DictionaryNames() {}

  /** The user history dictionary's name for a language, e.g. english_history. */
  public static String forLanguage(LanguageConfig language) {
    return language.name + "_history";
  }
}
