/*
 * Binds an overlay layout: bind finds its animation view, next icon, action text and background
 * under the root and wraps them, or reports the first missing id. StepBinding reuses it for a
 * nested view.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;

import errors.Failures;
import viewutil.ViewFinder;

public final class OverlayBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final EvneFenButtonAnimationView overlayAnimation;

  @NonNull public final ImageView nextIcon;

  @NonNull public final TextView actionText;

  @NonNull public final View background;

  public OverlayBinding(@NonNull ConstraintLayout root,
      @NonNull EvneFenButtonAnimationView overlayAnimation, @NonNull ImageView nextIcon,
      @NonNull TextView actionText, @NonNull View background) {
    this.root = root;
    this.overlayAnimation = overlayAnimation;
    this.nextIcon = nextIcon;
    this.actionText = actionText;
    this.background = background;
  }

  public static OverlayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves exactly the id that was
    // not found; the lookups stop at the first miss, and later views are never searched.
    missingId: {
      id = R.id.btnOverlayAnimateView;
      EvneFenButtonAnimationView overlayAnimation =
          (EvneFenButtonAnimationView) ViewFinder.find(rootView, id);
      if (overlayAnimation == null) {
        break missingId;
      }

      id = R.id.ivButtonNext;
      ImageView nextIcon = (ImageView) ViewFinder.find(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      TextView actionText = (TextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.vBg;
      View background = ViewFinder.find(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new OverlayBinding((ConstraintLayout) rootView, overlayAnimation, nextIcon, actionText,
          background);
    }
    // getResourceName turns the numeric id into its full resource name; a missing background, for
    // example, gives a name ending in id/vBg.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when fail returns; callers then get null.
    return null;
  }
}
