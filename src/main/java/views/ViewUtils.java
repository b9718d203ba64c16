package views;

import android.view.View;
import android.view.ViewGroup;

/** Small view layout helpers. */
public final class ViewUtils {
  private ViewUtils() {}

  /** Sets the view's top margin. */
  public static void setTopOffset(View view, int offset) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    params.topMargin = offset;
    view.setLayoutParams(params);
  }

  /** Sets the view's bottom margin. */
  public static void setBottomOffset(View view, int offset) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    params.bottomMargin = offset;
    view.setLayoutParams(params);
  }

  /** Sets the view's width. */
  public static void setWidth(View view, int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = width;
    view.setLayoutParams(params);
  }

  /** Sets all four margins of the view. */
  public static void updateMargins(View view, int left, int top, int right, int bottom) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    params.setMargins(left, top, right, bottom);
    view.setLayoutParams(params);
  }
}
