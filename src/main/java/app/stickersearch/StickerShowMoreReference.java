package app.stickersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** StickerSearchPanel::onShowMoreClick, as the results adapter calls it. */
public final class StickerShowMoreReference extends FunctionReferenceImpl implements Function0 {
  public StickerShowMoreReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke() {
    ((StickerSearchPanel) this.receiver).onShowMoreClick();
    return Unit.INSTANCE;
  }
}
