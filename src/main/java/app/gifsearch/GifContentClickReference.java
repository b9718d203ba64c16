package app.gifsearch;

import com.ixtebex.gifs.gifex.model.ImageObject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** GifSearchPanel::onClickContent, as the results adapter calls it. */
public final class GifContentClickReference extends FunctionReferenceImpl
    implements Function2 {
  public GifContentClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object item, Object position) {
    return ((GifSearchPanel) this.receiver).onClickContent((ImageObject) item, (Integer) position);
  }
}
