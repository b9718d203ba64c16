package app.callbacks;

import checks.ErrorLogger;
import com.ixtebex.vellabex.VellaBexResponse;
import com.ixtebex.vellabex.TilePillModel;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page of promoted tiles.
 *
 * <p>{@code baseUrl} is the response's base URL if it parses, else null. {@code validTiles} holds
 * the pills that have a non-empty name and URL endpoint and whose full URL can be built.
 */
public final class TilesPage {

  public final String previousPage;
  public final String key;
  public final List<PillSelection> selections;
  public final VellaBexResponse response;
  public final String baseUrl;
  public final List<TilePillModel> validTiles;

  /**
   * Null selections or response throw at once. key must be non-null, because equals and hashCode
   * call it directly.
   */
  public TilesPage(String key, String previousPage, List<PillSelection> selections, VellaBexResponse response) {
    selections.getClass();
    response.getClass();
    this.key = key;
    this.previousPage = previousPage;
    this.selections = selections;
    this.response = response;
    String responseBaseUrl = response.baseUrl;
    String validBaseUrl = null;
    if (responseBaseUrl != null) {
      // an unparsable base URL counts as missing
      HttpUrl parsed = HttpUrl.parse(responseBaseUrl);
      // The raw string is kept, not the parsed URL, so buildUrl appends endpoints to exactly the
      // text the response sent.
      validBaseUrl = parsed == null ? null : responseBaseUrl;
    }
    this.baseUrl = validBaseUrl;
    Iterable pills = this.response.pills;
    if (pills == null) {
      pills = Collections.emptyList();
    }

    ArrayList filtered =
        new ArrayList();

    // First pass: drop pills whose label or endpoint (the page token) is null or empty. Order is
    // kept.
    for (Object element : pills) {
      TilePillModel pill = (TilePillModel) element;
      String name = pill.label;
      if (name != null && name.length() != 0) {
        String urlEndpoint = pill.nextToken;
        if (urlEndpoint != null && urlEndpoint.length() != 0) {
          filtered.add(element);
        }
      }
    }

    ArrayList list =
        new ArrayList();

    // Second pass: keep only pills whose base plus endpoint parses. With no valid base URL this
    // list is always empty.
    for (Object element : filtered) {
      TilePillModel pill = (TilePillModel) element;
      if (buildUrl(pill.nextToken) != null) {
        list.add(element);
      }
    }

    this.validTiles = list;
  }

  /**
   * Plain concatenation with no separator. Base "/api" and endpoint "tiles" give "/apitiles", so
   * any slash must already be in one of the parts. Returns null when there is no base or the
   * joined text does not parse. A null endpoint means the base alone.
   */
  public final HttpUrl buildUrl(String urlEndpoint) {
    String base = this.baseUrl;
    if (base == null) {
      return null;
    } else {
      if (urlEndpoint == null) {
        urlEndpoint = "";
      }

      String fullUrl = base + urlEndpoint;

      return HttpUrl.parse(fullUrl);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TilesPage)) return false;
    TilesPage that = (TilesPage) other;
    // baseUrl and validTiles are derived from response, so equality and hashing use only the four
    // constructor fields.
    return this.key.equals(that.key)
        && ErrorLogger.areEqual(this.previousPage, that.previousPage)
        && ErrorLogger.areEqual(this.selections, that.selections)
        && ErrorLogger.areEqual(this.response, that.response);
  }

  @Override
  public int hashCode() {
    int h = key.hashCode();
    h = h * 31 + (previousPage == null ? 0 : previousPage.hashCode());
    h = (h * 31 + selections.hashCode()) * 31;
    return h + response.hashCode();
  }

  @Override
  public String toString() {
    return "TilesPage(key=" + key + ", previousPage=" + previousPage
        + ", selections=" + selections + ", response=" + response + ")";
  }

}
