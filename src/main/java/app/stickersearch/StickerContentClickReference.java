package app.stickersearch;

import com.ixtebex.stickers.types.networksticker.NetworkSticker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** StickerSearchPanel::onClickContent, as the results adapter calls it. */
public final class StickerContentClickReference extends FunctionReferenceImpl
    implements Function2 {
  public StickerContentClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object item, Object position) {
    return ((StickerSearchPanel) this.receiver).onClickContent((NetworkSticker) item, (Integer) position);
  }
}
