// Stands for the outside GIF search service, which can't be had here: every search finds nothing.
package app.gifsearch;

import com.ixtebex.gifs.gifex.model.ImageObject;

import java.util.ArrayList;
import java.util.List;

public final class GifSearchApi {
  private GifSearchApi() {}

  public static List<ImageObject> search(String query) {
    return new ArrayList<>();
  }
}
