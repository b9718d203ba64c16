package viewcallbacks;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import kotlin.jvm.functions.Function0;

/**
 * Values a settings seek bar computes when first asked, by kind: 1 the progresses of a size row's
 * four labels (S, M, L, XL), spread evenly from the bar's start to its end.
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
    int max = ((SettingsItemSeekBarView) target).getSeekBar().getMax();
    return new int[] {0, max / 3, max * 2 / 3, max};
  }
}
