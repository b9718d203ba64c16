package app.gifsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** GifSearchPanel::onShowMoreClick, as the results adapter calls it. */
public final class GifShowMoreReference extends FunctionReferenceImpl implements Function0 {
  public GifShowMoreReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke() {
    ((GifSearchPanel) this.receiver).onShowMoreClick();
    return Unit.INSTANCE;
  }
}
