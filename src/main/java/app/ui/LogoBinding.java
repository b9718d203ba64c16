/*
 * bind checks that a layout has its logo card and app-name text, then wraps only the root as the
 * source; a() casts the source to sn0 and returns its c field.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.PercentRoundedCardView;
import com.google.android.gms.internal.mlkit_vision_digital_ink.sn0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y70;

import errors.Failures;
import viewutil.ViewFinder;

public final class LogoBinding implements y70 {
  public final Object source;

  public LogoBinding(Object source) {
    this.source = source;
  }

  public static LogoBinding bind(View rootView) {
    int id = R.id.ivLogo;
    View logoView = ViewFinder.find(rootView, id);
    if (logoView != null) {
      // The cast runs even though the card is not kept, so an ivLogo view of another type throws
      // ClassCastException here.
      final PercentRoundedCardView logo = (PercentRoundedCardView) logoView;
      id = R.id.tvAppName;
      TextView appName = (TextView) ViewFinder.find(rootView, id);
      if (appName != null) {
        return new LogoBinding((LinearLayout) rootView);
      }
    }

    // id still names the lookup that came back null, either ivLogo or tvAppName, so the message
    // points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @Override
  public Object a() {
    return ((sn0) this.source).c;
  }
}
