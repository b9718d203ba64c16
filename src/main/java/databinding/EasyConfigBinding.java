package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.ActivityToast;

/** View binding of layout/easy_config.xml, the setup wizard's screen. */
public final class EasyConfigBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout contentView;
  public final FrameLayout stepContainer;
  public final ActivityToast toast;

  private EasyConfigBinding(FrameLayout rootView, FrameLayout contentView, FrameLayout stepContainer,
      ActivityToast toast) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.stepContainer = stepContainer;
    this.toast = toast;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EasyConfigBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.easy_config, null, false);
    return new EasyConfigBinding((FrameLayout) root, root.findViewById(R.id.contentView),
        root.findViewById(R.id.stepContainer), root.findViewById(R.id.toast));
  }
}
