package app.settings2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.ViewModelLazy;

import app.util.AccessibilityUtils;
import fragments.BaseDialogFragment;
import functions.Action;
import lang.KClass;
import lang.Reflection;

/**
 * Base for settings dialogs. It shares SettingsViewModel with the activity, spans 90% of the
 * screen width, and uses a transparent window background.
 */
public abstract class SettingsDialogFragment extends BaseDialogFragment {
  public final ViewModelLazy viewModel;

  public SettingsDialogFragment(int layoutRes) {
    super(layoutRes);
    // The view model is shared with the hosting activity
    Action storeProducer = new Action() {
      @Override
      public final Object invoke() {
        // Each producer calls requireActivity only when the view model is first read, because no
        // activity exists at construction.
        return requireActivity().getViewModelStore();
      }
    };
    Action extrasProducer = new Action() {
      @Override
      public final Object invoke() {
        return requireActivity().getDefaultViewModelCreationExtras();
      }
    };
    Action factoryProducer = new Action() {
      @Override
      public final Object invoke() {
        return requireActivity().getDefaultViewModelProviderFactory();
      }
    };
    KClass kclass = Reflection.getKotlinClass(SettingsViewModel.class);
    // The argument order is store, factory, extras, which differs from the order the producers are
    // declared in.
    this.viewModel = new ViewModelLazy(kclass, storeProducer, factoryProducer, extrasProducer);
  }

  @Override
  public final void onResume() {
    super.onResume();
    Dialog dialog = this.dialog;
    if (dialog != null) {
      Context context = dialog.getContext();
      double screenWidth = AccessibilityUtils.getScreenWidth(context);
      // Example: a 1080 px screen gives a 972 px dialog. A height of -2 wraps the content.
      double dialogWidth = screenWidth * 0.9;
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout((int) dialogWidth, -2);
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = super.onCreateDialog(bundle);
    Window window = dialog.getWindow();
    if (window != null) {
      // The window background is transparent, so only the layout's own background shows.
      ColorDrawable backgroundDrawable = new ColorDrawable(0);
      window.setBackgroundDrawable(backgroundDrawable);
    }
    return dialog;
  }

  public final SettingsViewModel getSettingsViewModel() {
    // The first read creates or fetches the shared view model and needs the fragment attached.
    Object v = this.viewModel.getValue();
    return (SettingsViewModel) v;
  }
}
