package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import com.clusterdev.malayalamkeyboard.R;

/** Views of an image tile (item_image_tile). */
public final class ImageTileBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final ImageView imageView;

  public ImageTileBinding(@NonNull FrameLayout root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @NonNull
  public static ImageTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_image_tile, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new ImageTileBinding((FrameLayout) view, (ImageView) view.findViewById(R.id.imageView));
  }
}
