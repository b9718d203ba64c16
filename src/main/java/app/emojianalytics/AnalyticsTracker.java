package app.emojianalytics;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The emoji searches of the open search panel, kept while log_emoji_search_analytics_v3 is on
 * (enabled): each query with the emojis picked from its results and whether it showed any. The
 * panel reports them on reset.
 */
public final class AnalyticsTracker {
  public static boolean enabled;
  public static final ArrayList<Entry> entries = new ArrayList<>();
  /** The id of the current entry, the one picks go to; null when there is none. */
  public static String pending;

  /** Adds a picked emoji to the current entry. */
  public static void recordPick(String emoji) {
    for (Entry entry : entries) {
      if (entry.id.equals(pending)) {
        entry.emojis.add(emoji);
      }
    }
  }

  public static final class Entry {
    public final String id = UUID.randomUUID().toString();
    public final String query;
    public final ArrayList<String> emojis = new ArrayList<>();
    public boolean resultShown;

    public Entry(String query) {
      this.query = query;
    }
  }
}
