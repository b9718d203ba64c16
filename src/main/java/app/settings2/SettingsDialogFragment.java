/*
 * Base dialog fragment for the settings screens. It inflates a given layout, shares the
 * activity-scoped SettingsViewModel, draws on a transparent window background and widens the
 * dialog to 90% of the screen on every resume. Subclasses read settings through
 * getSettingsViewModel().
 */
package app.settings2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import utils.ScreenUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Subclasses pass their layout resource to the constructor and use the shared view model.
 */
public abstract class SettingsDialogFragment extends DialogFragment {
  public final ViewModelLazy viewModel;

  public SettingsDialogFragment(int layoutRes) {
    super(layoutRes);
    // The view model is shared with the hosting activity
    Function0 storeProducer = new Function0() {
      @Override
      public final Object invoke() {
        return requireActivity().getViewModelStore();
      }
    };
    Function0 extrasProducer = new Function0() {
      @Override
      public final Object invoke() {
        return requireActivity().getDefaultViewModelCreationExtras();
      }
    };
    Function0 factoryProducer = new Function0() {
      @Override
      public final Object invoke() {
        return requireActivity().getDefaultViewModelProviderFactory();
      }
    };
    KClass kclass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
    // The producers come from the activity, so every fragment using this class sees the same view
    // model instance as the activity.
    this.viewModel = new ViewModelLazy(kclass, storeProducer, factoryProducer, extrasProducer);
  }

  /** DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss, immediate) under its R8 name: closes the dialog. */
  public final void l0(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
    // Only allowStateLoss decides which dismissal runs; the other two flags do not change the
    // outcome.
    if (allowStateLoss) {
      dismissAllowingStateLoss();
    } else {
      dismiss();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Context context = dialog.getContext();
      double screenWidth = ScreenUtils.getScreenWidth(context);
      // For example, a screen width of 1080 gives a dialog width of 972.0, truncated to 972 below.
      double dialogWidth = screenWidth * 0.9;
      Window window = dialog.getWindow();
      if (window != null) {
        // -2 is WRAP_CONTENT, so the height follows the content. The width is reset on each
        // resume, picking up a new screen width after rotation.
        window.setLayout((int) dialogWidth, -2);
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = super.onCreateDialog(bundle);
    Window window = dialog.getWindow();
    if (window != null) {
      // Color 0 is fully transparent, so only the layout's own background shows around the
      // content.
      ColorDrawable backgroundDrawable = new ColorDrawable(0);
      window.setBackgroundDrawable(backgroundDrawable);
    }
    return dialog;
  }

  public final SettingsViewModel getSettingsViewModel() {
    // The first call creates or fetches the view model from the activity's store; later calls
    // return that same instance.
    Object v = this.viewModel.getValue();
    return (SettingsViewModel) v;
  }
}
