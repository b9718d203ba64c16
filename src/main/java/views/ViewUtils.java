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
}
