package app.ui.compat;

import android.content.Context;

import com.google.android.gms.internal.measurement.j5_2;

import compose.ComposeScope;
import density.DensityProvider;
import dimensions.DimensionKeys;
import display.AccessibilityUtils;
import errors.ErrorLogger;
import supply.ValueSource;

public class GridSpanProvider implements SpanCountSource, ValueSource {

  public GridSpanProvider() {
  }

  public GridSpanProvider(int mode) {
  }

  public static final GridSpanProvider DEFAULT = new GridSpanProvider(0);
  public static GridSpanProvider cachedInstance;

  @Override
  public Object fetchValue() {
    return j5_2.y.get().V();
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  public static final float dpToPx(int dp, ComposeScope scope) {
    // Converts using the density read from the scope.
    return ((DensityProvider) scope.read(DimensionKeys.DENSITY)).toPx(dp);
  }

  public static final int calculateSpanCount(Context context, int columnWidthResId, int minSpans) {
    // Throws NullPointerException on a null context before any other check.
    context.getClass();
    if (minSpans > 0) {
      int columnWidth = context.getResources().getDimensionPixelSize(columnWidthResId);
      // A non-positive width returns 0, which also avoids dividing by zero below.
      if (columnWidth <= 0) {
        columnWidth = 0;
        ErrorLogger.log("Item width must be greater than 0");
        return columnWidth;
      } else {
        int screenWidth = AccessibilityUtils.getScreenWidth(context);
        if (screenWidth > 0) {
          // Division floors, and the result never drops below minSpans. For example, 1080 px / 400
          // px gives 2, so minSpans 3 returns 3.
          return Math.max(minSpans, screenWidth / columnWidth);
        } else {
          screenWidth = 0;
          ErrorLogger.log("Screen width must be greater than 0");
          return screenWidth;
        }
      }
    } else {
      // A non-positive minSpans logs and returns 0.
      ErrorLogger.log("Minimum span count must be greater than 0");
      return 0;
    }
  }
}
