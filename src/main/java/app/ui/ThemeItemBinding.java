package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.clusterdev.malayalamkeyboard.R;

/** A high-contrast theme cell's views (item_high_contrast_theme), as ThemeListAdapter binds them. */
public final class ThemeItemBinding {
  public final FrameLayout root;
  public final ImageView preview;
  public final View selectedIndicator;

  public ThemeItemBinding(FrameLayout root, ImageView preview, View selectedIndicator) {
    this.root = root;
    this.preview = preview;
    this.selectedIndicator = selectedIndicator;
  }

  public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_high_contrast_theme, parent, false);
    return new ThemeItemBinding(root, root.findViewById(R.id.preview), root.findViewById(R.id.selectedIndicator));
  }
}
