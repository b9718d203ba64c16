package databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.AppEditText;

/** View binding of layout/fragment_home_input_layout_selector.xml, the input-layout cards tab. */
public final class InputLayoutSelectorBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ComposeView cvItems;
  public final AppEditText etTryInputLayout;
  public final Group tryTypingGroup;
  public final View vShadow;

  public InputLayoutSelectorBinding(ConstraintLayout rootView, ComposeView cvItems,
      AppEditText etTryInputLayout, Group tryTypingGroup, View vShadow) {
    this.rootView = rootView;
    this.cvItems = cvItems;
    this.etTryInputLayout = etTryInputLayout;
    this.tryTypingGroup = tryTypingGroup;
    this.vShadow = vShadow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
