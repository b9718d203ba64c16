package app.language;

/** A language the keyboard keeps a user dictionary for; current is the one the keyboard types in. */
public final class LanguageConfig {
  /** The English history dictionary is the keyboard's user dictionary. */
  public static LanguageConfig current = new LanguageConfig("english");

  public final String name;

  public LanguageConfig(String name) {
    this.name = name;
  }
}
