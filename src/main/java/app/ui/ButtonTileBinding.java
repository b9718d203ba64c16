package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.clusterdev.malayalamkeyboard.R;

/** Views of a button tile (item_button_tile). */
public final class ButtonTileBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final TextView title;

  public ButtonTileBinding(@NonNull FrameLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ButtonTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_button_tile, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new ButtonTileBinding((FrameLayout) view, (TextView) view.findViewById(R.id.title));
  }
}
