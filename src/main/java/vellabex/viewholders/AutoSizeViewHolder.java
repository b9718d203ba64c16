/*
 * Holds a text-only tile whose title is sized to fit its width. Measuring uses a separate copy of
 * the title's paint, so trying candidate sizes never changes the title on screen. fitTextSize
 * walks from the maximum size down towards the minimum. setTwoLineEllipsis limits the title to two
 * lines, applies the size found for two lines and ends it with an ellipsis. AutoSizeLayoutListener
 * calls both methods after layout.
 */
package vellabex.viewholders;

import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TextTileBinding;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import app.callbacks.TileActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AutoSizeViewHolder extends RecyclerView.ViewHolder {
  public final TextTileBinding binding;
  public final Function1<AppSuggestionModel, Unit> onTileClick;
  public final VellaBexView.TileDimens textSizes;
  public final TextPaint measurePaint;

  public AutoSizeViewHolder(TextTileBinding binding, TileActionHandler onTileClick, VellaBexView.TileDimens textSizes) {
    super(binding.root);
    onTileClick.getClass();
    textSizes.getClass();
    this.binding = binding;
    this.onTileClick = onTileClick;
    this.textSizes = textSizes;
    TextPaint paint = new TextPaint(binding.title.getPaint());
    // The copy starts at the maximum size; fitTextSize overwrites it for each size it tries.
    paint.setTextSize(textSizes.horizontalTileMaxTextSize);
    this.measurePaint = paint;
  }

  public static final void setTwoLineEllipsis(AutoSizeViewHolder holder, int width, String title) {
    TextTileBinding binding = holder.binding;
    binding.title.setMaxLines(2);
    float size = holder.fitTextSize(width, title, 2);
    binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    binding.title.setEllipsize(TextUtils.TruncateAt.END);
  }

  // Largest size, stepping down by 0.5px, at which the text fits in maxLines lines of widthPx.
  public final float fitTextSize(int widthPx, String text, int maxLines) {
    VellaBexView.TileDimens sizes = textSizes;
    float size = sizes.horizontalTileMaxTextSize;
    float minSize = sizes.horizontalTileMinTextSize;
    // With a maximum of 16 and a minimum of 12, the sizes tried are 16, 15.5, down to 12.5, which
    // is eight sizes. If none of them fits, 12 is returned.
    while (size > minSize) {
      this.measurePaint.setTextSize(size);
      // This compares the total width available across all lines and ignores where lines would
      // actually break. Two lines of 100px therefore accept any text measuring up to 200px.
      if (this.measurePaint.measureText(text) <= ((float) (widthPx * maxLines))) {
        return size;
      }
      size -= 0.5f;
    }
    // The minimum is returned without being measured, so the text may still be wider than the
    // space at that size.
    return minSize;
  }
}
