/*
 * Finds a label TextView and a subtitle TextView under a LinearLayout root and wraps all three
 * views; bind fails with the resource name of the first id it cannot find.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.clusterdev.malayalamkeyboard.R;

import errors.BindingErrors;
import androidx.viewbinding.ViewBindings;

public final class LabelViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView labelView;

  @NonNull public final TextView subtitleView;

  public LabelViewBinding(@NonNull LinearLayout root, @NonNull TextView labelView,
      @NonNull TextView subtitleView) {
    this.root = root;
    this.labelView = labelView;
    this.subtitleView = subtitleView;
  }

  public static LabelViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the missing view's id
    // for the error message.
    missingId: {
      id = R.id.tvLabel;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LabelViewBinding((LinearLayout) rootView, labelView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally.
    return null;
  }
}
