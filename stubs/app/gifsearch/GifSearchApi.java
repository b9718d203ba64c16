// Stands for the outside GIF search service, which can't be had here: it asks the service that the
// served config's media_search_url names (here the local replacement, remoteconfig.LocalConfigServer)
// for the GIFs a query finds; an empty query asks for the trending ones. No address or no answer
// finds nothing.
package app.gifsearch;

import com.ixtebex.gifs.gifex.model.ImageObject;

import config.RemoteConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GifSearchApi {
  private GifSearchApi() {}

  public static List<ImageObject> search(String query) {
    List<ImageObject> found = new ArrayList<>();
    for (String url : imageUrls("gif", query)) {
      found.add(new ImageObject(url));
    }
    return found;
  }

  /** The image addresses of the entries of the type (gif, sticker) the service finds for the query ("" trending). */
  public static List<String> imageUrls(String type, String query) {
    List<String> urls = new ArrayList<>();
    String base = RemoteConfig.getString("media_search_url");
    if (base.isEmpty()) {
      return urls;
    }
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(
          base + "?type=" + type + "&q=" + URLEncoder.encode(query, "UTF-8")).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      try (InputStream in = connection.getInputStream()) {
        JSONArray results = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
          urls.add(results.getJSONObject(i).getString("url"));
        }
      } finally {
        connection.disconnect();
      }
    } catch (IOException | JSONException e) {
      urls.clear();
    }
    return urls;
  }
}
