/*
 * Binds four size label text views, tvL, tvM, tvS and tvXl, found under one root view, into a
 * single holder. bind() looks them up in that order and stops at the first one missing, reporting
 * its resource name.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

import androidx.viewbinding.ViewBindings;

import checks.Preconditions;

public final class SizeLabelsBinding {
  public final TextView labelL;
  public final TextView labelM;
  public final TextView labelS;
  public final TextView labelXl;

  public SizeLabelsBinding(FrameLayout root, TextView labelL, TextView labelM, TextView labelS,
      TextView labelXl) {
    this.labelL = labelL;
    this.labelM = labelM;
    this.labelS = labelS;
    this.labelXl = labelXl;
  }

  public static SizeLabelsBinding bind(View view) {
    // id always holds the view being looked up, so a failed lookup can name it; if tvM is absent,
    // id is R.id.tvM when the message is built.
    int id = R.id.tvL;
    TextView labelL = (TextView) ViewBindings.findChildViewById(view, R.id.tvL);
    if (labelL != null) {
      id = R.id.tvM;
      TextView labelM = (TextView) ViewBindings.findChildViewById(view, R.id.tvM);
      if (labelM != null) {
        id = R.id.tvS;
        TextView labelS = (TextView) ViewBindings.findChildViewById(view, R.id.tvS);
        if (labelS != null) {
          id = R.id.tvXl;
          TextView labelXl = (TextView) ViewBindings.findChildViewById(view, R.id.tvXl);
          if (labelXl != null) {
            // The root is cast to FrameLayout, so bind() needs a FrameLayout root or it throws
            // ClassCastException.
            return new SizeLabelsBinding((FrameLayout) view, labelL, labelM, labelS, labelXl);
          }
        }
      }
    }

    Preconditions.fail("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
    // Reached only if Preconditions.fail returns instead of throwing, and then the caller gets
    // null.
    return null;
  }
}
