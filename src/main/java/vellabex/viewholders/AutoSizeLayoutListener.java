package vellabex.viewholders;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import wu.ViewUtils;

/**
 * Once the text view is laid out, fits its text on one line, or falls back to two ellipsized
 * lines when the text contains a space or only fits at the minimum size.
 */
public final class AutoSizeLayoutListener implements View.OnLayoutChangeListener {
  public final TextView textView;
  public final AutoSizeViewHolder holder;

  public AutoSizeLayoutListener(TextView textView, AutoSizeViewHolder holder) {
    this.textView = textView;
    this.holder = holder;
  }

  @Override
  public final void onLayoutChange(
      View v,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    // Removed first, so the fit runs only once per registration. The text-size changes below
    // trigger a new layout, and that layout must not re-run the fit.
    v.removeOnLayoutChangeListener(this);
    CharSequence seq = textView.getText();
    String text = seq != null ? seq.toString() : "";
    // Empty or null text keeps the current size and line settings.
    if (text.isEmpty()) {
      return;
    }
    boolean hasSpace = ViewUtils.contains(text, ' ');
    // Only the content width counts, because measureText measures glyphs without padding.
    int width =
        textView.getWidth()
            - textView.getPaddingLeft()
            - textView.getPaddingRight();
    float size = holder.fitTextSize(width, text, /* lines= */ 1);
    if (hasSpace) {
      AutoSizeViewHolder.setTwoLineEllipsis(holder, width, text);
    } else if (size == holder.textSizes.horizontalTileMinTextSize) {
      AutoSizeViewHolder.setTwoLineEllipsis(holder, width, text);
    } else {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }
}
