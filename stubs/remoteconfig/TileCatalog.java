// Part of the stand-in for the app's own promoted-tiles server (see LocalConfigServer): instead of
// a ranking service it picks tiles from a data file (stubs/remoteconfig/tiles.json). POST
// /tiles/static answers every tile but the search tile; POST /tiles/search the tiles with a title
// or keyword word that a word of the request's query begins, and the search tile (placement_source
// search_query) that shows the query; status 1 when no tile is answered. Tiles are written in the
// response's JSON names (VellaBexResponseJsonAdapter: error, section_title, data). GET
// /tiles-config/v1 answers its campaigns, the tiles config.
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

final class TileCatalog {
    private TileCatalog() {}

    /** The reply to a tiles request; null for a body that is no JSON object. */
    static String answer(Path file, boolean search, String request) throws IOException {
        JSONObject catalog;
        String query;
        try {
            catalog = new JSONObject(new String(Files.readAllBytes(file), "UTF-8"));
            query = new JSONObject(request).optString("query", "").trim().toLowerCase(Locale.ROOT);
        } catch (JSONException e) {
            return null;
        }
        JSONArray tiles = catalog.optJSONArray("tiles");
        JSONArray data = new JSONArray();
        try {
            for (int i = 0; tiles != null && i < tiles.length(); i++) {
                JSONObject tile = tiles.optJSONObject(i);
                boolean searchTile = tile != null && "search_query".equals(tile.optString("placement_source"));
                if (tile != null && (search ? matches(tile, query) || searchTile : !searchTile)) {
                    JSONObject copy = new JSONObject(tile.toString());
                    copy.remove("keywords");
                    data.put(copy);
                }
            }
            return new JSONObject()
                    .put("error", data.length() == 0 ? 1 : 0)
                    .put("section_title", catalog.optString("section_title", ""))
                    .put("data", data)
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The catalog's testing_options (objects of tag and name) as a JSON array; empty when missing. */
    static String testingOptions(Path file) throws IOException {
        try {
            JSONArray options = new JSONObject(new String(Files.readAllBytes(file), "UTF-8")).optJSONArray("testing_options");
            return options == null ? "[]" : options.toString();
        } catch (JSONException e) {
            return "[]";
        }
    }

    /** The catalog's campaigns (tiles_config_url's tiles config) as a JSON array; empty when missing. */
    static String campaigns(Path file) throws IOException {
        try {
            JSONArray campaigns = new JSONObject(new String(Files.readAllBytes(file), "UTF-8")).optJSONArray("campaigns");
            return campaigns == null ? "[]" : campaigns.toString();
        } catch (JSONException e) {
            return "[]";
        }
    }

    /** Whether a word of the query begins a word of the tile's title or keywords. */
    private static boolean matches(JSONObject tile, String query) {
        StringBuilder text = new StringBuilder(tile.optString("title", "").toLowerCase(Locale.ROOT));
        JSONArray keywords = tile.optJSONArray("keywords");
        for (int i = 0; keywords != null && i < keywords.length(); i++) {
            text.append(' ').append(keywords.optString(i).toLowerCase(Locale.ROOT));
        }
        String words = " " + text.toString().replaceAll("\\s+", " ");
        for (String word : query.split("\\s+")) {
            if (!word.isEmpty() && words.contains(" " + word)) {
                return true;
            }
        }
        return false;
    }
}
