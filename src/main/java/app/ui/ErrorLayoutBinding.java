package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

/**
 * View binding of the media search's error and hint row (llError in media_search_view.xml).
 */
public final class ErrorLayoutBinding {
  public final LinearLayout root;
  public final ImageView errorIcon;
  public final TextView errorText;
  public final TextView actionView;

  public ErrorLayoutBinding(LinearLayout root, ImageView errorIcon, TextView errorText, TextView actionView) {
    this.root = root;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.actionView = actionView;
  }

  public static ErrorLayoutBinding bind(View view) {
    return new ErrorLayoutBinding((LinearLayout) view, view.findViewById(R.id.ivErrorIcon),
        view.findViewById(R.id.tvErrorText), view.findViewById(R.id.tvErrorAction));
  }
}
