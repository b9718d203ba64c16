package app.topview;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import toast.ToastHelper;

/** Handles a top view icon click action. */
public final class TopViewClickAction implements Function0 {
  /** The current item state. */
  public final TopViewItemState state;
  /** The view of the composition. */
  public final View view;
  /** The callback to invoke if the item state is either normal or a highlight. */
  public final Function0 onClick;

  public TopViewClickAction(TopViewItemState state, View view, Function0 onClick) {
    this.state = state;
    this.view = view;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke() {
    // DISABLED_FOR_FIELD never calls onClick; it only shows a toast. applyToView runs before the
    // callback or toast.
    switch (state) {
      case NORMAL:
      case RED_DOT_HIGHLIGHT:
      case ICON_HIGHLIGHT:
        AppSettings.INSTANCE.applyToView(view);
        onClick.invoke();
        break;
      case DISABLED_FOR_FIELD:
        AppSettings.INSTANCE.applyToView(view);
        ToastHelper.show(R.string.not_available_in_this_text_field);
        break;
      case DISABLED_NO_ACTION:
      case UNSUPPORTED:
        // These states have no click action.
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return Unit.INSTANCE;
  }
}
