/*
 * Function0 whose invoke switches on kind, with target and payload cast per kind.
 */
package app.listeners;

import id.ClipItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SealedClassSerializer;

public final class MoreClipsAction implements Function0 {

  public final int kind;

  public final Object target;
  public final Object payload;

  public MoreClipsAction(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((ClipItemBinder) target).actions.expandClip((ClipItem) payload);
        return Unit.INSTANCE;
      default:
        // Other kinds read target as a string and payload as a serializer, and return the result
        // of zv.g_2.b called with them.
        String contentDescription = (String) target;
        SealedClassSerializer expandToolbar = (SealedClassSerializer) payload;
        return zv.g_2.b(
            contentDescription,
            zv.c_2.b.a,
            new zv.e_2[0],
            new oh.g_2(1, expandToolbar));
    }
  }
}
