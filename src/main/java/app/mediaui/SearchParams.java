package app.mediaui;

/**
 * What a media search panel was opened with: Entry opens it from its screen with nothing typed,
 * Query opens it with a query to search at once.
 */
public abstract class SearchParams {

  public static final class Entry extends SearchParams {}

  public static final class Query extends SearchParams {
    public final String query;

    public Query(String query) {
      this.query = query;
    }
  }
}
