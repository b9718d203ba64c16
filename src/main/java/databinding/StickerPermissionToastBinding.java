package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.clusterdev.malayalamkeyboard.R;

/** The received-sticker permission notice's views (sticker_permission_toast): the root and its card. */
public final class StickerPermissionToastBinding {
  private final FrameLayout root;
  public final LinearLayout llRoot;

  private StickerPermissionToastBinding(FrameLayout root) {
    this.root = root;
    this.llRoot = root.findViewById(R.id.llRoot);
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static StickerPermissionToastBinding inflate(LayoutInflater inflater) {
    return new StickerPermissionToastBinding(
        (FrameLayout) inflater.inflate(R.layout.sticker_permission_toast, null, false));
  }
}
