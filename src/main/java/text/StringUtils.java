package text;

import java.util.Locale;

/** Small string helpers for the settings texts. */
public final class StringUtils {
  private StringUtils() {}

  /** Upper-cases the first letter of each word, for example "malayalam" gives "Malayalam". */
  public static String toTitleCase(String text) {
    StringBuilder builder = new StringBuilder(text.length());
    boolean wordStart = true;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      builder.append(wordStart ? Character.toTitleCase(c) : c);
      wordStart = Character.isWhitespace(c);
    }
    return builder.toString();
  }
}
