package viewcallbacks;

import app.billing.ui.SeekBarTierSupplier;

import kotlin.jvm.functions.Function0;

/**
 * Values a settings seek bar computes when first asked, by kind: 1 the progresses of a size row's
 * four tier labels (S, M, L, XL), which SeekBarTierSupplier's same kind works out.
 */
public final class SeekBarViewCallback implements Function0<int[]> {
  public final int kind;
  public final Object target;

  public SeekBarViewCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final int[] invoke() {
    return (int[]) new SeekBarTierSupplier(kind, target).invoke();
  }
}
