package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.clusterdev.malayalamkeyboard.R;

/** The custom-sticker-added notice's views (custom_sticker_added_toast): the root and the notice. */
public final class CustomStickerAddedToastBinding {
  private final FrameLayout root;
  public final View toastView;

  private CustomStickerAddedToastBinding(FrameLayout root) {
    this.root = root;
    this.toastView = root.findViewById(R.id.toastView);
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static CustomStickerAddedToastBinding inflate(LayoutInflater inflater) {
    return new CustomStickerAddedToastBinding(
        (FrameLayout) inflater.inflate(R.layout.custom_sticker_added_toast, null, false));
  }
}
