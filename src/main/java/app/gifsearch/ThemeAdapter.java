package app.gifsearch;

import app.mediasearch.SearchResultsAdapter;

import com.ixtebex.gifs.gifex.model.ImageObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The GIFs a search found, with a "show more" item after them. */
public final class ThemeAdapter extends SearchResultsAdapter<ImageObject> {
  public ThemeAdapter(Function0<Unit> onShowMore, Function2<ImageObject, Integer, Boolean> onClickContent) {
    super(onShowMore, onClickContent);
  }

  @Override
  protected String imageUrl(ImageObject item) {
    return item.url;
  }
}
