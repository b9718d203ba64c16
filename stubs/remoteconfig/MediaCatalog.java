// Part of the stand-in for the outside GIF and sticker search service (see LocalConfigServer):
// instead of a search engine it picks entries of a data file (stubs/remoteconfig/media_search.json),
// whose images are plain one-colour placeholders in stubs/remoteconfig/media/. GET
// /media/search?type=gif|sticker&q=... answers {"results":[{"id","url"}]} with the entries of that
// type that have a tag a word of the query begins (all of them, the trending ones, for an empty
// query); GET /media/files/<name> serves an image.
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

final class MediaCatalog {
    static final String FILE = "stubs/remoteconfig/media_search.json";
    static final String IMAGES = "stubs/remoteconfig/media";

    private MediaCatalog() {}

    /** The reply to a search; null for an unknown type or a data file that is no JSON object. */
    static String answer(Path file, String type, String query, String filesUrl) throws IOException {
        try {
            JSONArray entries = new JSONObject(new String(Files.readAllBytes(file), "UTF-8")).optJSONArray(type);
            if (entries == null) {
                return null;
            }
            JSONArray results = new JSONArray();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (matches(entry.optJSONArray("tags"), query.trim().toLowerCase(Locale.ROOT))) {
                    results.put(new JSONObject().put("id", entry.getString("id"))
                            .put("url", filesUrl + entry.getString("file")));
                }
            }
            return new JSONObject().put("results", results).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** Whether a word of the query begins one of the tags; every entry is trending for an empty query. */
    private static boolean matches(JSONArray tags, String query) {
        if (query.isEmpty()) {
            return true;
        }
        for (String word : query.split("\\s+")) {
            for (int i = 0; !word.isEmpty() && tags != null && i < tags.length(); i++) {
                if (tags.optString(i).toLowerCase(Locale.ROOT).startsWith(word)) {
                    return true;
                }
            }
        }
        return false;
    }
}
