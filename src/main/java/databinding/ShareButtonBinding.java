package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of layout/share_button.xml. */
public final class ShareButtonBinding {
  public final FrameLayout root;
  public final FrameLayout icShareIconContainer;
  public final ImageView ivShareIcon;
  public final ProgressBar pbLoading;

  private ShareButtonBinding(FrameLayout root) {
    this.root = root;
    this.icShareIconContainer = root.findViewById(R.id.icShareIconContainer);
    this.ivShareIcon = root.findViewById(R.id.ivShareIcon);
    this.pbLoading = root.findViewById(R.id.pbLoading);
  }

  public static ShareButtonBinding bind(View root) {
    return new ShareButtonBinding((FrameLayout) root);
  }
}
