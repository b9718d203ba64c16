/*
 * Computes how many columns of a dimension resource fit across the display width, never fewer than
 * minSpans, and logs a warning and returns 0 when minSpans, the column width or the screen width
 * is not positive.
 */
package app.ui.compat;

import android.content.Context;
import android.util.Log;

/** How many columns of a given width fit across the screen. */
public class GridSpanProvider {

  public static final int calculateSpanCount(Context context, int columnWidthResId, int minSpans) {
    // Makes a null context throw NullPointerException before any other check.
    context.getClass();
    if (minSpans > 0) {
      int columnWidth = context.getResources().getDimensionPixelSize(columnWidthResId);
      if (columnWidth <= 0) {
        columnWidth = 0;
        Log.w("GridSpanProvider", "Item width must be greater than 0");
        return columnWidth;
      } else {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (screenWidth > 0) {
          // For example, 1080 px over 300 px columns gives 3, which a minSpans of 4 raises to 4.
          return Math.max(minSpans, screenWidth / columnWidth);
        } else {
          screenWidth = 0;
          Log.w("GridSpanProvider", "Screen width must be greater than 0");
          return screenWidth;
        }
      }
    } else {
      Log.w("GridSpanProvider", "Minimum span count must be greater than 0");
      return 0;
    }
  }
}
